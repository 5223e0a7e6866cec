/*
 * Installs and reads a downloaded H5 web package kept under AppExt.getH5PatchDir(). installH5Patch
 * downloads the zip only when the server reports a version different from the installed one. It
 * unpacks the zip into a sibling "_new" folder, checks it, stamps the version and only then swaps
 * it in for the old folder. getForm and getFormTemplate read JSON lists from dist/data/form-json
 * inside whichever package is installed. Both return an empty list when no package is installed or
 * its file cannot be parsed.
 */
package com.callador.cs.utils

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ZipUtils
import com.drake.net.Get
import com.google.gson.reflect.TypeToken
import com.callador.cs.beans.FormName
import com.callador.cs.beans.FormTemplate
import com.callador.cs.beans.NeedInfoForNet
import com.callador.cs.ktext.AppExt
import com.callador.csnet.bean.response.UpdateInfo
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object H5PatchUtil {

    /**
     * 安装服务器的 H5 包：本地没有包，或本地版本（dist/data/version.json）与服务器的 h5Version 不同时，
     * 下载 h5ZipDownloadUrl 的 zip（内为 dist/...），换掉 cs_h5_patch 里的旧包，再写入版本文件。
     * 返回是否装了新包；下载或解压失败时保留旧包。
     */
    suspend fun installH5Patch(scope: CoroutineScope, updateInfo: UpdateInfo): Boolean {
        val version = updateInfo.h5Version
        val url = updateInfo.h5ZipDownloadUrl
        // Without both a version and a download URL there is nothing to install, so the method
        // returns false.
        if (version.isNullOrEmpty() || url.isNullOrEmpty()) return false
        // An existing package with the same version is kept as is, so a repeated check does not
        // download again.
        if (AppExt.isH5ZipFileExists() && NeedInfoForNet().getH5Version() == version) return false
        return try {
            val zip = scope.Get<File>(url) {
                setDownloadFileName("cs_h5_patch_$version.zip")
                setDownloadTempFile()
            }.await()
            withContext(Dispatchers.IO) {
                val patchDir = File(AppExt.getH5PatchDir())
                // Unpacking next to the live folder leaves the old package usable until the new
                // one passes the index.html check.
                val unzipDir = File(patchDir.path + "_new")
                // Clears whatever an earlier interrupted attempt left in the staging folder.
                FileUtils.delete(unzipDir)
                ZipUtils.unzipFile(zip, unzipDir)
                zip.delete()
                // A zip without dist/index.html is thrown away and the old package stays
                // installed.
                if (!File(unzipDir, "dist" + File.separator + "index.html").isFile) {
                    FileUtils.delete(unzipDir)
                    return@withContext false
                }
                val versionFile = File(unzipDir, "dist" + File.separator + "data" + File.separator + "version.json")
                FileUtils.createOrExistsFile(versionFile)
                // Writes the server's version into dist/data/version.json, which is where the KDoc
                // says the local version is read from for the next comparison.
                versionFile.writeText(GsonUtils.toJson(hashMapOf("h5Version" to version)))
                FileUtils.delete(patchDir)
                // renameTo is the last expression of the block, so the method returns true only
                // when the staging folder actually replaced the old one.
                unzipDir.renameTo(patchDir)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtil.d("H5 包安装失败:${e.message}")
            false
        }
    }

    // 加载 form-name.json 文件
    fun getForm(): List<FormName> {
        val path = AppExt.getH5PatchDir() + File.separator + "dist" + File.separator + "data" + File.separator +
                "form-json" + File.separator + "form-name.json"
        val file = File(path)
        return if(file.isFile && file.exists()) {
            try {
                // If the parse yields null, the !! throws inside the try, so the caller still gets
                // an empty list.
                GsonUtils.fromJson<List<FormName>>(file.readText(), object : TypeToken<List<FormName>>() {}.type)!!
            }catch (e:Exception){
                e.printStackTrace()
                ArrayList()
            }

        }
        else ArrayList()
    }

    // 加载 form-template.json 文件
    fun getFormTemplate(): List<FormTemplate> {
        val path = AppExt.getH5PatchDir() + File.separator + "dist" + File.separator + "data" + File.separator +
                "form-json" + File.separator + "form-template.json"
        val file = File(path)
        return if(file.isFile && file.exists()) {
            try {
                // Works the same way as getForm: a null parse result or malformed JSON yields an
                // empty list.
                GsonUtils.fromJson<List<FormTemplate>>(file.readText(), object : TypeToken<List<FormTemplate>>() {}.type)!!
            }catch (e:Exception){
                e.printStackTrace()
                ArrayList()
            }
        }
        else ArrayList()
    }
}
