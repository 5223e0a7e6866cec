/*
 * Describes a local photo with its optional upload URL, times, weather, watermark and edit info,
 * and moves it through Android parcels. writeToParcel writes id, path and URL as strings, then
 * each nullable field as a 0/1 flag followed by its value when the flag is 1; CREATOR reads in the
 * same order, so both sides must change together.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.parcelableCreator

data class PhotoInfo(
    val id: String,
    var localPath: String,
    var remotePhotoUrl: String?=null,
    val photographTime:Long?=null,
    var importTime:Long?=null,
    var weather:CsWeather?=null,
    var watermark:WaterMarkInfo2?=null,
    var imageEditedInfo:ImageEditedInfo?=null
) :Parcelable{

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhotoInfo> {
            // id and localPath must be non-null, so reading a null string for either throws; each
            // later readInt is the presence flag written for that field.
            override fun createFromParcel(parcel: Parcel) = PhotoInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else CsWeather.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcelableCreator<WaterMarkInfo2>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ImageEditedInfo.CREATOR.createFromParcel(parcel)
            )


            override fun newArray(size: Int): Array<out PhotoInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Gives the file's modification time in milliseconds; File.lastModified returns 0 for a
     * missing file, and only a thrown exception falls back to the current time.
     */
    fun getLastModifyTime():Long{
        return try {
            File(localPath).lastModified()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(localPath)
        parcel.writeString(remotePhotoUrl)
        // Example: photographTime 1000 writes 1 then 1000; null writes just 0, which the reader
        // turns back into null.
        photographTime.let {
           if(it==null){
               parcel.writeInt(0)
           }else{
               parcel.writeInt(1)
               parcel.writeLong(it)
           }
        }
        importTime.let {
            if(it==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                parcel.writeLong(importTime!!)
            }
        }
        weather.let {
            if(it==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                weather!!.writeToParcel(parcel, flags)
            }
        }
        watermark.let {
            if(it==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                watermark!!.writeToParcel(parcel, flags)
            }
        }
        imageEditedInfo.let {
            if(it==null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                imageEditedInfo!!.writeToParcel(parcel, flags)
            }
        }
    }
}
