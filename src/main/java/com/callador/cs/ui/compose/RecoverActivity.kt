/*
 * Lets the user pick a unit and a start and end time, then start a data recovery. All values and
 * dialog flags come from the view model's uiState flow, and every tap is forwarded to a view model
 * method. RecoverScreen reads that state and chooses which progress or confirm dialog to draw,
 * while the private composables only handle layout. RecoverActivity hosts the screen inside
 * CsTheme and closes itself when the title bar's back action fires.
 */
package com.callador.cs.ui.compose

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.callador.cs.R
import com.callador.cs.beans.LoadState
import com.callador.cs.ui.base.BaseComposeActivity
import com.callador.cs.ui.compose.common.ConfirmDialog
import com.callador.cs.ui.compose.common.LineGray
import com.callador.cs.ui.compose.common.ProgressDialog
import com.callador.cs.ui.compose.common.TitleBarRes
import com.callador.cs.ui.compose.ui.theme.CsTheme
import com.callador.cs.ui.compose.ui.theme.blue148DFF
import com.callador.cs.ui.compose.ui.theme.compatDP
import com.callador.cs.ui.compose.ui.theme.font14RedEA282E
import com.callador.cs.ui.compose.ui.theme.font16Black_90
import com.callador.cs.ui.compose.ui.theme.font18Black_30
import com.callador.cs.ui.compose.ui.theme.font18Black_90
import com.callador.cs.ui.compose.ui.theme.font18White_Bold
import com.callador.cs.ui.compose.ui.theme.redF82626
import com.callador.cs.ui.compose.ui.theme.roundedShape4
import com.callador.cs.utils.onClick
import com.braveren.base.ui.StatusBar

@Composable
fun RecoverScreen(vm: RecoverScreenVM = viewModel(), onBack: () -> Unit) {
  // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
  // changes made in the background show up when the screen returns.
  val uiState by vm.uiState.collectAsStateWithLifecycle()
  StatusBar(true)
  // The composition's context is read here because the click lambdas run outside composition,
  // where LocalContext cannot be read; the view model's popup and set-time calls receive it as an
  // argument.
  val contextA = LocalContext.current
  Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    // title
    TitleBarRes(R.string.title_db_recover) { onBack.invoke() }
    // unit
    Box(
      modifier = Modifier
        .padding(top = 10.compatDP)
        .fillMaxWidth()
        .height(52.compatDP)
        .background(Color.White),
      contentAlignment = Alignment.TopStart
    ) {
      // An empty deptName makes ChooseItem show the "please choose" placeholder instead of a blank
      // row.
      ChooseItem(
        value = uiState.deptName,
        title = stringResource(R.string.unit),
        onClick = { vm.showDeptPopup(contextA) })
    }
    LineGray()
    // time range
    Column(
      modifier = Modifier
        .padding(top = 10.compatDP)
        .fillMaxWidth()
        .background(Color.White),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      RecoverTimeTitleItem()
      ChooseItem(
        value = uiState.startTime,
        title = stringResource(R.string.start),
        onClick = { vm.showStartTimePopup(contextA) })
      // start = 16 indents the divider so it lines up with the 16 dp start padding of the row
      // titles.
      LineGray(start = 16)
      ChooseItem(
        value = uiState.endTime,
        title = stringResource(R.string.end),
        onClick = { vm.showEndTimePopup(contextA) })
    }
    LineGray()
    // The error line takes up space only while errorTip is non-empty, so the button below moves
    // down when an error is shown.
    if (uiState.errorTip.isNotEmpty()) {
      Text(
        text = uiState.errorTip,
        modifier = Modifier.padding(start = 16.compatDP, top = 10.compatDP),
        style = font14RedEA282E
      )
    }
    // btn
    Box(
      modifier = Modifier
        .padding(top = 32.compatDP)
        .size(166.compatDP, 40.compatDP)
        .background(blue148DFF, roundedShape4)
        .align(Alignment.CenterHorizontally)
        .onClick { vm.startRecover() },
      contentAlignment = Alignment.Center
    ) {
      Text(
        text = stringResource(R.string.recover),
        style = font18White_Bold
      )
    }
  }
  // These branches form a priority chain, so at most one of these four dialogs is drawn at a time.
  // For example, if loadState is Loading and showSetTimeDialog is also true, only the
  // start-recover progress dialog appears until loading ends.
  if (uiState.loadState is LoadState.Loading) {
    ProgressDialog(title = stringResource(R.string.start_recover_not_exit), progress = uiState.startRecoverProgress)
  }
  else if (uiState.showProgressDialog) {
    ProgressDialog(
      title = uiState.progressTitle,
      tip = uiState.progressTip,
      progress = uiState.progress,
      showDotAnim = uiState.showDotAnim
    )
  }
  else if (uiState.showSetTimeDialog) {
    RecoverSetTimeDialog(vm::hideSetTimeDialog) { vm.toSetTime(contextA) }
  }
  else if (uiState.showStartDownloadDialog) {
    // Cancel clears the start-download flag through hideStartDownloadDialog, and confirm calls
    // resumeDownloadZip.
    ConfirmDialog(
      tip = uiState.startDownloadTip,
      cancel = R.string.cancel,
      confirm = R.string.confirm_continue,
      cancelEvent = vm::hideStartDownloadDialog,
      confirmEvent = vm::resumeDownloadZip,
      isOutCancel = false
    )
  }
  // The finish dialog is outside the chain above, so it can be drawn on top of any of those
  // dialogs. Its cancelEvent does nothing, so only the OK button, through hideFinishDialog, clears
  // the flag.
  if (uiState.showFinishDialog) {
    ConfirmDialog(
      tip = R.string.recover_success, confirm = R.string.dialog_ok,
      cancelEvent = {}, confirmEvent = vm::hideFinishDialog
    )
  }
}

/**
 * The whole 52 dp row is clickable. The value text takes the space left between the title and the
 * arrow, is aligned to the end and is cut to one ellipsized line. An empty value shows the
 * placeholder in the lighter font18Black_30 style.
 */
@Composable
private fun ChooseItem(value: String, title: String, onClick: () -> Unit) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .height(52.compatDP)
      .onClick(onClick = onClick),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = title,
      modifier = Modifier.padding(start = 16.compatDP, end = 54.compatDP),
      style = font18Black_90
    )
    // stringResource can be called inside ifEmpty because the lambda runs inline within this
    // composable.
    Text(
      text = value.ifEmpty { stringResource(R.string.please_choose) },
      modifier = Modifier
        .weight(1f),
      textAlign = TextAlign.End,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = if (value.isEmpty()) font18Black_30 else font18Black_90
    )
    Image(
      painter = painterResource(R.drawable.ic_arrow_right_gray),
      modifier = Modifier.padding(start = 12.compatDP, end = 18.compatDP),
      contentDescription = null
    )
  }
}

@Composable
private fun RecoverTimeTitleItem() {
  Row(
    modifier = Modifier.fillMaxWidth().height(52.compatDP),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = stringResource(R.string.db_time_scope),
      modifier = Modifier.padding(start = 16.compatDP),
      style = font16Black_90
    )
  }
}

/**
 * The set-time prompt draws its confirm button in red. The caller supplies the handlers: cancel
 * hides the dialog and confirm calls toSetTime with the context.
 */
@Composable
private fun RecoverSetTimeDialog(cancelEvent: () -> Unit, confirmEvent: () -> Unit) {
  ConfirmDialog(
    tip = R.string.tip_please_set_sys_time,
    confirm = R.string.confirm_set, confirmColor = redF82626,
    cancelEvent = cancelEvent, confirmEvent = confirmEvent
  )
}

/**
 * The preview builds its view model through the default viewModel() argument and passes a back
 * action that does nothing.
 */
@Preview
@Composable
fun RecoverScreenPrev() {
  CsTheme { RecoverScreen {} }
}

/**
 * 数据恢复页：选单位和时间段，从服务端恢复数据（界面和流程在 RecoverScreen / RecoverScreenVM）
 */
class RecoverActivity : BaseComposeActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContent {
      // The back action finishes the activity, so leaving the title bar returns to the previous
      // screen.
      CsTheme { RecoverScreen(onBack = { finish() }) }
    }
  }
}
