package com.callador.cs.utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.callador.cs.beans.FormName
import com.callador.cs.beans.FormTemplate
import com.callador.cs.ktext.AppExt
import java.io.File

object H5PatchUtil {

    // 加载 form-name.json 文件
    fun getForm(): List<FormName> {
        // This is the form-name.json file under the patch directory's dist/data/form-json folder.
        val path = AppExt.getH5PatchDir() + File.separator + "dist" + File.separator + "data" + File.separator +
                "form-json" + File.separator + "form-name.json"
        val file = File(path)
        // A missing file or a failed parse gives an empty list. A null result hitting !! is caught
        // too, so this never throws.
        return if(file.isFile && file.exists()) {
            try {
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
        // This follows the same rules as getForm, using form-template.json.
        return if(file.isFile && file.exists()) {
            try {
                GsonUtils.fromJson<List<FormTemplate>>(file.readText(), object : TypeToken<List<FormTemplate>>() {}.type)!!
            }catch (e:Exception){
                e.printStackTrace()
                ArrayList()
            }
        }
        else ArrayList()
    }
}
