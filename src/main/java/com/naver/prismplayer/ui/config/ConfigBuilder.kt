/*
 * Collects config items in the order they are added, duplicates included; items is the live
 * mutable list.
 */
package com.naver.prismplayer.ui.config

interface ConfigItem

class ConfigBuilder {
    val items = mutableListOf<ConfigItem>()

    fun add(item: ConfigItem) {
        items.add(item)
    }
}
