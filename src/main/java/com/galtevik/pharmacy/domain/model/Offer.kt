/*
 * Offer is a Gson-mapped discount record that implements Parcelable by hand so it can pass between
 * Android components. writeToParcel and Creator.createFromParcel must handle fields in exactly the
 * same order. Nullable numbers are preceded by a 0/1 presence flag, dates go as Serializable, the
 * type goes as its enum name, and related products go as a flag, a count, then each Product's own
 * parcel form.
 */
package com.galtevik.pharmacy.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import java.util.Date

data class Offer (

    @SerializedName("from_date")
    var fromDate : Date? = null,

    @SerializedName("id")
    var id : Int? = null,

    @SerializedName("name")
    var name : String? = null,

    @SerializedName("percentage")
    var percentage : Float? = 0F,

    @SerializedName("price")
    var price : Float? = null,

    @SerializedName("status")
    var status : Int? = null,

    @SerializedName("to_date")
    var toDate : Date? = null,

    @SerializedName("type_id")
    var type : OfferType,

    @SerializedName("related_offers")
    var relatedProduct : List<Product>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = Creator()
    }

    class Creator : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            // Reads in writeToParcel's order, where each flag decides whether a value follows. For
            // example, an id of 7 arrives as ints 1, 7, and a null id arrives as a single 0.
            return Offer(
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as Date?,
                enumValueOf<OfferType>(parcel.readString()!!),
                if (parcel.readInt() == 0) null else ArrayList<Product>().apply {
                    // The count written before the list decides how many Product records are
                    // rebuilt.
                    repeat(parcel.readInt()) {
                        add(Product.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(fromDate)
        if (id == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        parcel.writeString(name)
        if (percentage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(percentage!!)
        }
        if (price == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeFloat(price!!)
        }
        if (status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(status!!)
        }
        parcel.writeSerializable(toDate)
        // Written as the enum name, so the reader's enumValueOf needs matching constant names.
        // type is non-null, so no flag precedes it.
        parcel.writeString(type.name)
        if(relatedProduct == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(relatedProduct!!.size)
            relatedProduct!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
