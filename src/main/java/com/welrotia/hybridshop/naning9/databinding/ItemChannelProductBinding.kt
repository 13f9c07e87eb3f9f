/*
 * Typed access to the image, discount, price and name views of one product item layout, built the
 * same way: inflate without attaching, attach by hand when asked, then bind looks up each view
 * once.
 */
package com.welrotia.hybridshop.naning9.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welrotia.hybridshop.naning9.R

/** View binding of item_channel_product.xml, as Android's view binding generates it. */
class ItemChannelProductBinding private constructor(
    val root: LinearLayout,
    val itemChannelProductImageView: ImageView,
    val itemChannelProductDiscountTextView: TextView,
    val itemChannelProductPriceTextView: TextView,
    val itemChannelProductNameTextView: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemChannelProductBinding {
            // Inflated unattached so the call returns the item root and not the parent, which is
            // what bind expects.
            val root = inflater.inflate(R.layout.item_channel_product, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): ItemChannelProductBinding = ItemChannelProductBinding(
            root as LinearLayout,
            root.findViewById(R.id.item_channel_product_image_view),
            root.findViewById(R.id.item_channel_product_discount_text_view),
            root.findViewById(R.id.item_channel_product_price_text_view),
            root.findViewById(R.id.item_channel_product_name_text_view),
        )
    }
}
