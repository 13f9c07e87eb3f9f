/*
 * Wraps one ConfigItem as a ConfigBuilder function; invoke and applyTo both add it to the builder.
 */
package com.naver.prismplayer.ui.config

internal class ReceiverAction(
    private val action: ConfigItem
) : (ConfigBuilder) -> Unit {

    fun applyTo(receiver: ConfigBuilder) {
        receiver.add(action)
    }

    override fun invoke(receiver: ConfigBuilder) {
        applyTo(receiver)
    }
}
