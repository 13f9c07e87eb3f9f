/*
 * One product entry: image URL, discount rate as a whole number, price as a Long, and name.
 */
package com.welrotia.hybridshop.naning9

data class ChannelProductData(
    val productImageUrl: String,
    val discountRate: Int,
    val price: Long,
    val productName: String,
)
