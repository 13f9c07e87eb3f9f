/*
 * Binds ChannelInfoData items into recycled RecyclerView rows through BaseQuickAdapter.
 * onCreateViewHolder makes an empty holder, and onBindViewHolder fills it with a rounded main
 * image, a badge, a title, an optional extra block and a product block. The product block is shown
 * only when its name, image URL and price are all non-empty. Both private helpers use the
 * adapter's context.
 */
package com.welrotia.hybridshop.naning9

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.welrotia.hybridshop.naning9.databinding.ItemChannelInfoBinding
import com.chad.library.adapter4.BaseQuickAdapter
import java.text.NumberFormat

class ChannelInfoAdapter :
    BaseQuickAdapter<ChannelInfoData, ChannelInfoAdapter.ViewHolder>() {
    /**
     * Inflates the row layout against the parent without attaching it, because RecyclerView
     * attaches the view itself.
     */
    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemChannelInfoBinding = ItemChannelInfoBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Uses the grouping rules of the current configuration's locale, so the separator follows the
     * device setting; it is called only from the product price line.
     */
    private fun formatNumber(input: Number): String? {
        val numberFormat = NumberFormat.getNumberInstance(context.resources.configuration.locale)
        return numberFormat.format(input)
    }

    /**
     * Crops the image to fill the view, then rounds all four corners by the same pixel radius, so
     * the corners are cut from the cropped bitmap rather than the source.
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
        item: ChannelInfoData?
    ) {
        // A null item returns early and leaves the holder's previous content as it was.
        item ?: return

        loadRoundImage(context, item.imageUrl, DensityUtils.dpToPx(context, 16f), holder.binding.itemChannelInfoImageView)

        holder.binding.itemChannelInfoBadgeView.visibility = if (item.isBadgeVisible) View.VISIBLE else View.GONE
        holder.binding.itemChannelInfoTitleTextView.text = item.title

        // Both branches set visibility because holders are reused and may still show another row's
        // extra block.
        when (item.isExtraVisible) {
            false -> holder.binding.itemChannelInfoExtraLayout.visibility = View.GONE
            true -> {
                holder.binding.itemChannelInfoExtraLayout.visibility = View.VISIBLE
                holder.binding.itemChannelInfoExtraTitleTextView.text = item.extraTitle
                holder.binding.itemChannelInfoExtraContentTextView.text = item.extraContent
            }
        }

        // If any of the three product fields is empty, the block is hidden and binding stops here,
        // so the later product lines run only with all three present.
        if (TextUtils.isEmpty(item.productName) || TextUtils.isEmpty(item.productImageUrl) || TextUtils.isEmpty(item.productPrice)) {
            holder.binding.itemChannelInfoProductLayout.visibility = View.GONE
            return
        }

        holder.binding.itemChannelInfoProductNameTextView.text = item.productName
        loadRoundImage(context, item.productImageUrl, DensityUtils.dpToPx(context, 8f), holder.binding.itemChannelInfoProductImageImageView)
        // productPrice is a string; a number is grouped, so "15000" becomes "15,000원" and
        // "15000.5" becomes "15,000.5원". Other text, such as an already grouped value, is shown as is.
        holder.binding.itemChannelInfoProductPriceTextView.text = (item.productPrice.toBigDecimalOrNull()?.let(::formatNumber) ?: item.productPrice) + "원"
        holder.binding.itemChannelInfoProductLayout.visibility = View.VISIBLE

    }
}
