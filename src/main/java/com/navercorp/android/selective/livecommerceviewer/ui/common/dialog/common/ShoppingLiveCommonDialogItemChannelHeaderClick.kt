package com.navercorp.android.selective.livecommerceviewer.ui.common.dialog.common

// 쇼핑라이브 공통 다이얼로그의 채널헤더 클릭 시 호출되는 함수 기본값 정의 (아무 동작도 하지 않음)
val ShoppingLiveCommonDialogItemChannelHeaderClick = { _: ShoppingLiveCommonDialog -> }
