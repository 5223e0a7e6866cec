/*
 * Builds modal dialogs in Compose on a shared full-screen dimmed backdrop, DialogBg, which centers
 * its content and reports background taps through closeEvent. ConfirmDialog comes in two
 * overloads: the string-resource one resolves the tip and forwards to the String one, which draws
 * a title, a message and a row of one or two buttons. ProgressDialog reuses the same backdrop and
 * card look but passes a no-op closeEvent, so tapping outside does nothing. Below the bar it shows
 * the tip text or, failing that, an optional animated dot image.
 */
package com.callador.cs.ui.compose.common

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.callador.cs.R
import com.callador.cs.ui.compose.ui.theme.black_50
import com.callador.cs.ui.compose.ui.theme.blue148DFF
import com.callador.cs.ui.compose.ui.theme.font14Black_50
import com.callador.cs.ui.compose.ui.theme.font17Black_90_Bold
import com.callador.cs.ui.compose.ui.theme.font18Black_50
import com.callador.cs.ui.compose.ui.theme.font18Black_70
import com.callador.cs.ui.compose.ui.theme.font18Blue148DFF
import com.callador.cs.utils.mImageLoader
import com.callador.cs.utils.onClick
import com.braveren.base.util.getStringRes

/**
 * 弹框半透明背景，点击背景触发 closeEvent
 */
@Composable
fun DialogBg(
    modifier: Modifier = Modifier,
    closeEvent: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    // The caller's modifier comes first, so its settings apply before the full-size fill, the
    // black_50 tint and the tap handler.
    Box(
        modifier
            .fillMaxSize()
            .background(black_50)
            .onClick { closeEvent() },
        contentAlignment = Alignment.Center,
    ) {
        content()
    }
}

/**
 * 确认dialog
 */
@Composable
fun ConfirmDialog(
    @StringRes title: Int = R.string.tip, @StringRes tip: Int,
    @StringRes cancel: Int? = null,
    @StringRes confirm: Int,
    confirmColor: Color = blue148DFF,
    cancelEvent: () -> Unit,
    confirmEvent: () -> Unit,
) {
    // isOutCancel is not forwarded, so dialogs built from a tip resource always take its default
    // of true and cancel on a background tap.
    ConfirmDialog(
        title,
        tip.getStringRes(),
        cancel,
        confirm,
        confirmColor,
        cancelEvent,
        confirmEvent
    )
}

@Composable
fun ConfirmDialog(
    @StringRes title: Int = R.string.tip, tip: String,
    @StringRes cancel: Int? = null,
    @StringRes confirm: Int,
    confirmColor: Color = blue148DFF,
    cancelEvent: () -> Unit,
    confirmEvent: () -> Unit,
    isOutCancel: Boolean = true,
) {
    // When isOutCancel is false, an empty lambda replaces cancelEvent, so background taps are
    // ignored and only the buttons close the dialog.
    DialogBg(closeEvent = if (isOutCancel) cancelEvent else ({})) {
        // The card is fixed at 320dp wide and has its own empty click handler, separate from the
        // backdrop's closeEvent; ProgressDialog's card has none.
        Column(
            Modifier
                .width(320.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
                .onClick {},
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(title),
                style = font17Black_90_Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(start = 24.dp, top = 32.dp, end = 24.dp)
                    .fillMaxWidth(),
            )
            // The 32dp bottom padding on the message sets the gap above the divider and button
            // row.
            Text(
                text = tip,
                style = font18Black_50,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 32.dp)
                    .fillMaxWidth(),
            )
            LineGray()
            // With cancel null, the confirm box is the only weighted child and fills all 55dp of
            // the row's width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(55.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a cancel label, both boxes have weight 1f, so they split the width left
                // after the vertical divider equally.
                if (cancel != null) {
                    Box(Modifier
                        .weight(1f)
                        .onClick { cancelEvent() }, contentAlignment = Alignment.Center) {
                        Text(text = stringResource(cancel), style = font18Black_70)
                    }
                    LineGrayVertical()
                }
                Box(Modifier
                    .weight(1f)
                    .onClick { confirmEvent() }, contentAlignment = Alignment.Center) {
                    // The explicit color overrides the color from font18Blue148DFF, so
                    // confirmColor, blue148DFF by default, decides the label color.
                    Text(
                        text = stringResource(confirm),
                        color = confirmColor,
                        style = font18Blue148DFF,
                    )
                }
            }
        }
    }
}

/**
 * 进度条弹框
 */
@Composable
fun ProgressDialog(
    title: String = R.string.tip.getStringRes(), tip: String = "",
    progress: Float, showDotAnim: Boolean = false,
) {
    // The no-op closeEvent means a background tap cannot dismiss this dialog; it stays on screen
    // while the caller keeps composing it.
    DialogBg(closeEvent = {}) {
        Column(
            Modifier
                .width(320.dp)
                .background(Color.White, RoundedCornerShape(12.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = font17Black_90_Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(start = 24.dp, top = 32.dp, end = 24.dp)
                    .fillMaxWidth(),
            )
            ProgressView(
                progress,
                Modifier.padding(start = 24.dp, top = 20.dp, end = 24.dp)
            )
            // tip takes precedence: when it is non-empty the text shows and showDotAnim is
            // ignored; when it is empty and showDotAnim is false, nothing is drawn here.
            if (tip.isNotEmpty()) {
                Text(
                    text = tip,
                    style = font14Black_50,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .padding(start = 24.dp, top = 16.dp, end = 24.dp)
                        .fillMaxWidth(),
                )
            } else if (showDotAnim) {
                // The drawable is loaded through Coil with mImageLoader and drawn at a fixed 35 by
                // 5dp, with no content description.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = R.drawable.gif_dot_anim,
                        imageLoader = mImageLoader
                    ),
                    null,
                    Modifier
                        .padding(top = 16.dp)
                        .size(35.dp, 5.dp)
                )
            }
            // Neither optional row has bottom padding, so this spacer gives the card its 32dp
            // bottom margin in all three cases.
            Spacer(modifier = Modifier.height(32.dp))
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun ProgressDialogPrev() {
    // With a non-empty tip and the default title, the preview shows the text row instead of the
    // dot animation, with progress at 0.5f.
    ProgressDialog(tip = "123456", progress = 0.5f)
}
