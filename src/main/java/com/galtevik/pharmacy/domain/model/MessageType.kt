/*
 * Lists the kinds of chat message. Gson maps each JSON string to a constant through
 * @SerializedName, and value repeats that string.
 */
package com.galtevik.pharmacy.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The annotation and value must stay identical, or JSON and value disagree.
 */
enum class MessageType (val value: String){
    @SerializedName("text")
    TextMessage("text"),
    @SerializedName("image")
    ImageMessage("image"),
    @SerializedName("document")
    DocumentMessage("document"),
    @SerializedName("video")
    VideoMessage("video"),
    @SerializedName("audio")
    AudioMessage("audio"),
    @SerializedName("location")
    LocationMessage("location"),
    @SerializedName("contact")
    ContactMessage("contact")
}
