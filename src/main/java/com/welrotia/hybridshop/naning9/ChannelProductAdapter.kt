/*
 * Binds ChannelProductData items into RecyclerView rows inflated from ItemChannelProductBinding,
 * through BaseQuickAdapter. Each bind loads the product image with rounded corners via Glide, then
 * writes the discount as a percent, the locale-grouped price with a 원 suffix, and the name.
 */
package com.welrotia.hybridshop.naning9

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welrotia.hybridshop.naning9.databinding.ItemChannelProductBinding
import com.chad.library.adapter4.BaseQuickAdapter
import java.text.NumberFormat

class ChannelProductAdapter :
    BaseQuickAdapter<ChannelProductData, ChannelProductAdapter.ViewHolder>() {
    /**
     * The row layout is inflated against the parent without attaching it, because RecyclerView
     * attaches it.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemChannelProductBinding = ItemChannelProductBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Groups digits by the current configuration's locale; for 15000 under an English locale the
     * result is "15,000".
     */
    private fun formatNumber(input: Long): String? {
        val numberFormat = NumberFormat.getNumberInstance(context.resources.configuration.locale)
        return numberFormat.format(input)
    }

    /**
     * Center-crops the image, then rounds all four corners by the given pixel radius.
     */
    private fun loadRoundImage(context: Context, url: String, radius: Float, imageView: ImageView) {
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions().centerCrop()
            )
            .transform(
                CenterCrop(),
                GranularRoundedCorners(radius, radius, radius, radius)
            )
            .into(imageView)
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        item: ChannelProductData?
    ) {
        // A null item returns early, leaving the holder's earlier content in place.
        item ?: return

        loadRoundImage(context, item.productImageUrl, DensityUtils.dpToPx(context, 16f), holder.binding.itemChannelProductImageView)

        if ( !TextUtils.isEmpty(item.discountRate.toString()) ) {
            holder.binding.itemChannelProductDiscountTextView.text = "${item.discountRate}%"
        }

        // For a price of 15000 this shows 15,000원 under a comma-grouping locale.
        holder.binding.itemChannelProductPriceTextView.text = "${formatNumber(item.price)}원"
        holder.binding.itemChannelProductNameTextView.text = item.productName
    }
}
