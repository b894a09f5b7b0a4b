/*
 * A support ticket as Gson reads it, with createdAt parsed by Gson into a Date. Through @Parcelize
 * it is Parcelable, so a whole ticket can go into a Bundle or Intent.
 */
package com.galtevik.pharmacy.domain.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ticket(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("type_name")
    val typeName: String? = null,
    @SerializedName("created_at")
    val createdAt: Date? = null,
    @SerializedName("agent_comment")
    val agentComment: String? = null
) : Parcelable
