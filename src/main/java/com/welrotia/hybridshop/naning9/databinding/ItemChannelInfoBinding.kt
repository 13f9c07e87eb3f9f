/*
 * Gives typed access to the views of one channel info item layout. inflate always inflates without
 * attaching, then adds the root to the parent itself when asked. Both paths end in bind. bind
 * casts the root to LinearLayout and looks up each child by id once, so later reads need no
 * findViewById.
 */
package com.welrotia.hybridshop.naning9.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welrotia.hybridshop.naning9.R

/** View binding of item_channel_info.xml, as Android's view binding generates it. */
class ItemChannelInfoBinding private constructor(
    val root: LinearLayout,
    val itemChannelInfoImageView: ImageView,
    val itemChannelInfoBadgeView: View,
    val itemChannelInfoTitleTextView: TextView,
    val itemChannelInfoExtraLayout: LinearLayout,
    val itemChannelInfoExtraTitleTextView: TextView,
    val itemChannelInfoExtraContentTextView: TextView,
    val itemChannelInfoProductLayout: LinearLayout,
    val itemChannelInfoProductImageImageView: ImageView,
    val itemChannelInfoProductNameTextView: TextView,
    val itemChannelInfoProductPriceTextView: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemChannelInfoBinding {
            // Passing the parent with false still lets the parent's LayoutParams shape the root,
            // and returns the root itself. Inflating with true would return the parent instead,
            // which bind cannot cast.
            val root = inflater.inflate(R.layout.item_channel_info, parent, false)
            // With a null parent and attachToParent true, the view is simply left unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ItemChannelInfoBinding = ItemChannelInfoBinding(
            root as LinearLayout,
            root.findViewById(R.id.item_channel_info_image_view),
            root.findViewById(R.id.item_channel_info_badge_view),
            root.findViewById(R.id.item_channel_info_title_text_view),
            root.findViewById(R.id.item_channel_info_extra_layout),
            root.findViewById(R.id.item_channel_info_extra_title_text_view),
            root.findViewById(R.id.item_channel_info_extra_content_text_view),
            root.findViewById(R.id.item_channel_info_product_layout),
            root.findViewById(R.id.item_channel_info_product_image_image_view),
            root.findViewById(R.id.item_channel_info_product_name_text_view),
            root.findViewById(R.id.item_channel_info_product_price_text_view),
        )
    }
}
