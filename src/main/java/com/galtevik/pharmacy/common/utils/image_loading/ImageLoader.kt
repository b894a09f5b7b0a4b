/*
 * Provides Kotlin extension functions that start Glide image loads into an ImageView or, for a
 * Context, into a callback. Most helpers build one Glide request chain: pick the source, apply a
 * shape or scale transform, set placeholder and error drawables, then pass it to into(), which
 * runs the load asynchronously and replaces any earlier request on the same view. Requests started
 * with Glide.with(view) follow the view's host lifecycle, and those started with a context follow
 * that context. Both loadImageAsBitMap variants hand the bitmap to a caller callback through a
 * CustomTarget instead of a view target.
 */
package com.galtevik.pharmacy.common.utils.image_loading

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.graphics.drawable.toBitmap
import com.galtevik.pharmacy.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.ViewTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import timber.log.Timber

fun ImageView.loadFrom(
    url: String?,
    placeHolderImage: Int = R.drawable.placeholder,
    errorImage: Int = R.drawable.placeholder
) {
    // A null or blank url shows errorImage right away without starting a Glide request. Otherwise
    // the placeholder shows until the loaded image crossfades in, or errorImage shows on failure.
    if (url.isNullOrBlank()) {
        this.setImageResource(errorImage)
    } else
        Glide.with(this).load(url)
            .placeholder(placeHolderImage)
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(errorImage)
            .into(this)
}


fun ImageView.loadFromUrlWithTransformation(
    url: String,
    placeHolderImage: Int = R.drawable.placeholder,
    errorImage: Int = R.drawable.placeholder,
    shapeOptions: RequestOptions = RequestOptions.circleCropTransform(),
) {
    // shapeOptions (a circle crop by default) is applied first and shapes only the loaded image.
    // Unlike loadFrom, there is no blank-url check here.
    Glide.with(this).load(url)
        .apply(shapeOptions)
        .placeholder(placeHolderImage)
        .transition(DrawableTransitionOptions.withCrossFade())
        .error(errorImage)
        .into(this)
}

fun ImageView.loadImage(imageUrl: String) {
    Glide.with(this).load(imageUrl).into(this)
}

fun ImageView.loadImageWithPlaceHolder(imageUrl: String?, placeHolder: Int): ViewTarget<ImageView, Drawable> {
    // dontAnimate drops the default transition, so the image replaces the placeholder without a
    // fade. The returned target lets callers track or clear the request.
    return Glide.with(this).load(imageUrl).apply(RequestOptions.placeholderOf(placeHolder).dontAnimate())
        .into(this)

}

fun ImageView.loadImageCorner(imageUrl: String?): ViewTarget<ImageView, Bitmap> {

    // asBitmap decodes to a Bitmap so that RoundedCorners can round it by the flash_deal_corner
    // dimension, read in pixels for the current density. Both placeholder and error use the
    // default placeholder drawable.
    return Glide.with(this)
        .asBitmap()
        .transform(
            RoundedCorners(
                context.resources.getDimensionPixelSize(R.dimen.flash_deal_corner)
            )
        )
        .load(imageUrl)
        .error(R.drawable.placeholder)
        .placeholder(R.drawable.placeholder)
        .into(this)

}

fun ImageView.loadImageFlashDeals(imageUrl: String?): ViewTarget<ImageView, Bitmap> {

    // This is the same rounded bitmap request as loadImageCorner, but no placeholder or error
    // drawable is set.
    return Glide.with(this)
        .asBitmap()
        .transform(
            RoundedCorners(
                context.resources.getDimensionPixelSize(R.dimen.flash_deal_corner)
            )
        )
        .load(imageUrl)
        .into(this)

}

fun ImageView.loadImageWithPlaceHolder(imageUrl: String?, placeholder: Drawable?): ViewTarget<ImageView, Drawable> {
    // A null placeholder here means no placeholder drawable is used.
    return Glide.with(this).load(imageUrl)
        .apply(RequestOptions.placeholderOf(placeholder).dontAnimate())
        .into(this)

}

fun ImageView.loadImageCenterCrop(imageUrl: String): ViewTarget<ImageView, Drawable> {
    return Glide.with(this).load(imageUrl)
        .apply(RequestOptions.centerCropTransform())
        .into(this)
}

fun ImageView.loadImageCenterCrop(imageUrl: File): ViewTarget<ImageView, Drawable> {
    // Despite the center-crop name, this File overload applies circleCropTransform, so the image
    // is cropped to a circle.
    return Glide.with(this).load(imageUrl)
        .apply(RequestOptions.circleCropTransform())
        .into(this)
}

fun ImageView.loadImageCenterCrop(imageUrl: String?, placeHolder: Int): ViewTarget<ImageView, Drawable> {
    // Glide.with(context) ties the request to the context's lifecycle rather than the view's. The
    // placeholder is set on the same RequestOptions as the crop.
    return Glide.with(this.context)
        .load(imageUrl)
        .apply(
            RequestOptions.centerCropTransform().placeholder(placeHolder).dontAnimate()
        )
        .into(this);

}

fun ImageView.loadImageFitCenter(imageUrl: String?): ViewTarget<ImageView, Drawable> {
    return Glide.with(this.context)
        .load(imageUrl)
        .apply(RequestOptions.fitCenterTransform())
        .into(this);
}

fun ImageView.loadImageFitCenter(imageUrl: String?, placeHolder: Int) {
    // Unlike the one-argument overload, this one returns nothing, so callers cannot keep the
    // target.
    Glide.with(this.context)
        .load(imageUrl)
        .apply(
            RequestOptions.fitCenterTransform().placeholder(placeHolder).dontAnimate()
        )
        .into(this);
}

fun ImageView.loadRoundedImage(imageUrl: String?): ViewTarget<ImageView, Drawable> {

    return Glide.with(this.context)
        .load(imageUrl)
        .apply(RequestOptions.circleCropTransform())
        .into(this)


}

fun ImageView.loadRoundedImage(imageUrl: String?, placeHolder: Int): ViewTarget<ImageView, Drawable> {
    return Glide.with(this.context)
        .load(imageUrl)
        .apply(RequestOptions.circleCropTransform().placeholder(placeHolder))
        .into(this)

}


fun ImageView.loadImageAsBitMap(
    imageUrl: String?, loadedBitMap: ((Bitmap?) -> Unit)
) {

    // The CustomTarget replaces Glide's own view target, so the bitmap is set on the view by hand.
    // onLoadFailed is not overridden, so a failed load never calls loadedBitMap.
    Glide.with(this)
        .asBitmap()
        .apply(
            RequestOptions.bitmapTransform(
                RoundedCorners(
                    context.resources.getDimensionPixelSize(R.dimen.flash_deal_corner)
                )
            )
        )
        .load(imageUrl)
        .into(
            object : CustomTarget<Bitmap>() {
                // Glide calls this when the bitmap is released. The callback gets null so the
                // caller stops using the old bitmap.
                override fun onLoadCleared(placeholder: Drawable?) {
                    this@loadImageAsBitMap.setImageDrawable(placeholder)
                    loadedBitMap.invoke(null)
                }

                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    this@loadImageAsBitMap.setImageBitmap(resource)
                    loadedBitMap.invoke(resource)
                }
            })


}

fun Context.loadImageAsBitMap(
    imageUrl: String?, loadedBitMap: ((Bitmap?) -> Unit)
) {

    // Upgrade plain http URLs to https
    val url = imageUrl?.replace("http://", "https://", true)
    Glide
        .with(this)
        .asBitmap()
        .load(url)
        .error(R.drawable.logo)
        .apply(
            RequestOptions().timeout(15_000)
        )
        .into(object : CustomTarget<Bitmap>() {


            override fun onLoadCleared(errorDrawable: Drawable?) {
                Timber.v("bitmap is canceled")
                // Glide passes the placeholder here, whatever the parameter is named. The callback
                // runs only for a non-null drawable, converted with toBitmap.
                errorDrawable?.let { loadedBitMap.invoke(it.toBitmap()) }
            }

            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                Timber.v("bitmap is ready")
                loadedBitMap.invoke(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                Timber.v("bitmap is error")
                // errorDrawable is the logo set by error(), so on failure the caller receives the
                // logo as a bitmap instead of nothing.
                errorDrawable?.let { loadedBitMap.invoke(it.toBitmap()) }
            }

        })


}
