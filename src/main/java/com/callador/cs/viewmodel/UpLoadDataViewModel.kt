/*
 * Forwards a photo-edit request string to UpDownRepository and publishes the returned photo list
 * on the main thread.
 */
package com.callador.cs.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callador.cs.reposity.CsResult
import com.callador.cs.reposity.UpDownRepository
import com.callador.csnet.bean.server.ServerPhotoAlbum
import kotlinx.coroutines.launch

class UpLoadDataViewModel : ViewModel() {

    val repo = UpDownRepository()

    /**
     * 更新后的照片
     */
    val updatePhotoLiveData =
        MutableLiveData<List<ServerPhotoAlbum>>()

    /**
     * 编辑照片
     */
    fun editPhoto(data: String) {
        viewModelScope.launch {
            repo.editPhoto(data).also {
                // Only a success result updates updatePhotoLiveData. A failure leaves the LiveData
                // unchanged, so observers get no signal when an edit fails.
                if (it is CsResult.Success) {
                    updatePhotoLiveData.value = it.data
                }
                if (it is CsResult.Failure) {

                }
            }
        }
    }

}
