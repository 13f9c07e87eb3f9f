package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

import android.app.Dialog
import android.content.Context

/** The shopping live common dialog. */
open class ShoppingLiveCommonDialog(context: Context) : Dialog(context)
