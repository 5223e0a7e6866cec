package com.callador.cs.beans

import com.blankj.utilcode.util.Utils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CsFileStorePathTest {

    @Test
    fun mediaFoldersExistUnderTheAppRoot() {
        Utils.init(RuntimeEnvironment.getApplication()) // as the application does on create
        val dirs = listOf(
            CsFileStorePath.getPhotoDirPath(), CsFileStorePath.getAudioDirPath(), CsFileStorePath.getPdfDirPath(),
            CsFileStorePath.getShareDirPath(), CsFileStorePath.getWatermarkLogoDirPath(),
            CsFileStorePath.photoWaterMarkDirPath, CsFileStorePath.emptyPicPath, CsFileStorePath.wordCacheDir
        )
        for (dir in dirs) {
            assertTrue(dir, File(dir).isDirectory)
            assertEquals(File(CsFileStorePath.appRootDir), File(dir).parentFile)
        }
        assertEquals(dirs.size, dirs.toSet().size)

        val mp3 = CsFileStorePath.createMp3File()!!
        assertTrue(mp3.isFile)
        assertEquals(File(CsFileStorePath.getAudioDirPath()), mp3.parentFile)
    }
}
