/*
 * Robolectric tests that ChannelInfoAdapter and ChannelProductAdapter render each row correctly.
 * They check the texts, the visibility of optional blocks, a started Glide load on image views and
 * the size of the view tree. The locale is fixed to en-US, so prices format with comma grouping
 * and a 원 suffix.
 */
package com.welrotia.hybridshop.naning9

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.*
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.R.id.glide_custom_view_target_tag
import com.chad.library.adapter4.BaseQuickAdapter
import com.welrotia.hybridshop.naning9.R.id.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rUS")
class ChannelAdaptersTest {
    /**
     * Attaches the adapter, submits the rows and idles the main looper so pending work runs. It
     * then lays out a 480 by 3000 box, tall enough that every row gets a child view.
     */
    private fun <T : Any> show(a: BaseQuickAdapter<T, *>, vararg rows: T): List<View> {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(act)
        rv.layoutManager = LinearLayoutManager(act)
        rv.adapter = a
        a.submitList(rows.toList())
        act.setContentView(rv)
        shadowOf(Looper.getMainLooper()).idle()
        rv.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(3000, EXACTLY))
        rv.layout(0, 0, 480, 3000)
        assertEquals(rows.size, rv.childCount)
        return rows.indices.map { rv.getChildAt(it) }
    }

    /**
     * Counts the views in a subtree, v itself included.
     */
    private fun n(v: View): Int = 1 + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).sumOf { n(g.getChildAt(it)) } } ?: 0)
    private fun texts(v: View, vararg ids: Int) = ids.map { v.findViewById<TextView>(it).text.toString() }
    private fun shown(v: View, vararg ids: Int) = ids.map { v.findViewById<View>(it).visibility }
    /**
     * A non-null tag under this Glide id shows that a load request was set on the view.
     */
    private fun glide(v: View, id: Int) = assertNotNull(v.findViewById<View>(id).getTag(glide_custom_view_target_tag))

    @Test
    fun channelInfoRows() {
        val (r1, r2, r3) = show(ChannelInfoAdapter(),
            ChannelInfoData("u", true, "T", true, "E", "C", "P", "u", "15000"),
            ChannelInfoData("u", false, "T", false, "E", "C", "", "u", "1"),
            ChannelInfoData("u", false, "T", false, "E", "C", "P", "u", "15000.5"))
        // A price of 15000 shows as 15,000원.
        assertEquals(listOf("T", "E", "C", "P", "15,000원"), texts(r1, item_channel_info_title_text_view,
            item_channel_info_extra_title_text_view, item_channel_info_extra_content_text_view,
            item_channel_info_product_name_text_view, item_channel_info_product_price_text_view))
        val blocks = intArrayOf(item_channel_info_badge_view, item_channel_info_extra_layout, item_channel_info_product_layout)
        assertEquals(List(3) { View.VISIBLE }, shown(r1, *blocks))
        // The second row, with its flags false and an empty product name, hides all three blocks.
        assertEquals(List(3) { View.GONE }, shown(r2, *blocks))
        glide(r1, item_channel_info_image_view)
        glide(r1, item_channel_info_product_image_image_view)
        // A full info row is made of eleven views, root included.
        assertEquals(11, n(r1))
        // A decimal price keeps its fraction: 15000.5 becomes 15,000.5원.
        assertEquals(listOf("15,000.5원"), texts(r3, item_channel_info_product_price_text_view))
        assertEquals(480, r1.width)
    }

    @Test
    fun channelProductRows() {
        // Only the first row is checked; the second just shows that two rows render.
        val r = show(ChannelProductAdapter(), ChannelProductData("u", 30, 9900, "N"), ChannelProductData("u", 5, 1, "M"))[0]
        // A discount of 30 gets a percent sign, and a price of 9900 gets comma grouping.
        assertEquals(listOf("30%", "9,900원", "N"), texts(r, item_channel_product_discount_text_view,
            item_channel_product_price_text_view, item_channel_product_name_text_view))
        glide(r, item_channel_product_image_view)
        assertEquals(5, n(r))
    }
}
