/*
 * Draws a white, full-width top bar that sits below the status bar and ends with a LineGray
 * divider. The bar has a tappable back icon on the left, an optional centered single-line title
 * and optional tappable text on the right. TitleBarRes only resolves a string resource id and
 * passes it on. TitleBarString does all of the layout.
 */
package com.callador.cs.ui.compose.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview

import coil.compose.AsyncImage

import com.callador.cs.R
import com.callador.cs.ui.compose.ui.theme.font20Black_90
import com.callador.cs.ui.compose.ui.theme.compatDP
import com.callador.cs.utils.onClick

@Composable
fun TitleBarRes(@StringRes title: Int? = null, back: () -> Unit) {
    // A null id stays null, so stringResource is skipped and no title Text is drawn.
    TitleBarString(title = title?.let { stringResource(id = it) }, back = back)
}

@Composable
fun TitleBarString(
    title: String? = null,
    right: String? = null,
    @DrawableRes backIcon: Int = R.drawable.navi_back_black,
    titleStyle: TextStyle = font20Black_90,
    rightStyle: TextStyle = font20Black_90,
    back: () -> Unit,
    rightClick: () -> Unit = {}
) {
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(Color.White)
    ) {
        // statusBarsPadding comes before height, so the 56 compatDP row is laid out below the
        // status bar inset instead of under it.
        Box(
            Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .height(56.compatDP), contentAlignment = Alignment.CenterStart
        ) {
            // The tap target is the whole 56 compatDP square, and the 24 compatDP icon inside it
            // is inset 16 from the start edge.
            Box(Modifier.size(56.compatDP).onClick { back() }, contentAlignment = Alignment.CenterStart) {
                AsyncImage(
                    model = backIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.compatDP)
                        .size(24.compatDP)
                )
            }
            title?.let {
                // The title is centered in the row with 50 compatDP of padding on each side.
                // Longer text is cut to one line with an ellipsis.
                Text(
                    text = it,
                    Modifier
                        .padding(horizontal = 50.compatDP)
                        .align(Alignment.Center),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleStyle
                )
            }
            right?.let {
                // The right text is drawn only when right is non-null. Tapping it calls
                // rightClick, which does nothing unless a handler is passed.
                Text(
                    text = it, Modifier
                        .padding(end = 16.compatDP)
                        .align(Alignment.CenterEnd)
                        .onClick { rightClick() },
                    style = rightStyle
                )
            }
        }
        // LineGray is the second child of the Column, so it renders directly under the bar row.
        LineGray()
    }
}

@Preview
@Composable
fun TitleBarStringPrev() {
    TitleBarString(title = "标题", back = {})
}
