/*
 * Models a created record as an id, a mutable list of entries, optional weather and an optional
 * AMap location, all carried through Android Parcels. Writing emits the id, then the entry count
 * and each entry, then a null marker with the weather, then the location. The Parcel constructor
 * consumes these values in exactly that order. Each nested PerRecord writes and reads its own
 * five-field layout.
 */
package com.callador.cs.beans

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.location.AMapLocation

data class CreatedRecord(
    val id:Long,
    val recordList:MutableList<PerRecord> = mutableListOf(),
    var weather:CsWeather? = null,
    var location:AMapLocation? = null
) :Parcelable {
    /**
     * Arguments are read in the same order writeToParcel writes them; a count of 0 gives an empty
     * but still mutable list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        mutableListOf<PerRecord>().apply {
            val size = parcel.readInt()
            for(i in 0 until size){
                add(PerRecord.CREATOR.createFromParcel(parcel))
            }
        },
parcel.let {
// The weather is read only when the preceding marker is nonzero, which matches the 0 or 1 written
// ahead of it.
if(it.readInt() == 0) null else CsWeather.CREATOR.createFromParcel(it)
},
    parcel.readParcelable<AMapLocation>(CreatedRecord::class.java.classLoader)
    ) {
    }

    // Records are identified by id only
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CreatedRecord
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        // The count comes before the entries so that the reader knows how many PerRecord values to
        // consume.
        parcel.writeInt(recordList.size)
        recordList.forEach {
            it.writeToParcel(parcel,flags)
        }
        if(weather == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            weather?.writeToParcel(parcel,flags)
        }
        parcel.writeParcelable(location,flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreatedRecord> {
        override fun createFromParcel(parcel: Parcel): CreatedRecord {
            return CreatedRecord(parcel)
        }

        override fun newArray(size: Int): Array<CreatedRecord?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * One entry of a record: type defaults to 2 and every other field may be null. It is written
     * as type, audio path, transform, picture path list and text, which is the order its Parcel
     * constructor reads.
     */
    data class PerRecord(
        val type:Int = 2,
        var audioPath:String? = null,
        var transform:String? = null,
        var picPathList:List<String>? = null,
        var txt:String? = null
    ):Parcelable{
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(type)
            parcel.writeString(audioPath)
            parcel.writeString(transform)
            parcel.writeStringList(picPathList)
            parcel.writeString(txt)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<PerRecord> {
            override fun createFromParcel(parcel: Parcel): PerRecord {
                return PerRecord(parcel)
            }

            override fun newArray(size: Int): Array<PerRecord?> {
                return arrayOfNulls(size)
            }
        }
    }
}
