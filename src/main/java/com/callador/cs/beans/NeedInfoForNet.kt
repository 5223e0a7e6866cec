/*
 * Supplies the network layer with the stored token, tenant, department, H5 bundle version and app
 * environment, reading each value anew on every call.
 */
package com.callador.cs.beans

import com.blankj.utilcode.util.JsonUtils
import com.callador.cs.ktext.AppExt
import com.callador.cs.utils.CsAppUtil
import com.callador.cs.utils.SPManagerUtils
import com.callador.csnet.CsNet
import java.io.File

class NeedInfoForNet : CsNet.NetNeededInfo {

    override fun getToken() = SPManagerUtils.getUserToken()

    override fun getTenantId() = SPManagerUtils.getTenantId()
    /**
     * Gives an empty string when no login department info is stored, so the department id is read
     * only when that info exists.
     */
    override fun getDeptId() =
        if (SPManagerUtils.getLoginDeptInfo() == null) "" else SPManagerUtils.getDeptId()

    /**
     * Reads h5Version from the patch's dist/data/version.json, giving "0" when that file is absent
     * or lacks the key.
     */
    override fun getH5Version(): String {
        val path =
            AppExt.getH5PatchDir() + File.separator + "dist" + File.separator + "data" + File.separator + "version.json"
        val file = File(path)
        return if (file.isFile && file.exists()) {
            JsonUtils.getString(file.readText(), "h5Version", "0")
        } else {
            "0"
        }
    }


    override fun getAppEnv() = CsAppUtil.appEnv
}
