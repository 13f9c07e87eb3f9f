/*
 * Holds what one channel info item shows: image URL, badge and extra visibility, titles and extra
 * content, and the product's name, image and price, with the price as text.
 */
package com.welrotia.hybridshop.naning9

data class ChannelInfoData(
    val imageUrl: String,
    val isBadgeVisible: Boolean,
    val title: String,
    val isExtraVisible: Boolean,
    val extraTitle: String,
    val extraContent: String,
    val productName: String,
    val productImageUrl: String,
    val productPrice: String,
)
