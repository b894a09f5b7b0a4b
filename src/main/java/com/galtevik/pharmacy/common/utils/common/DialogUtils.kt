/*
 * Builds, fills and shows modal AlertDialogs for errors, stock limits, offers, surveys, chat
 * start, file picking, calling and flash deals. Each function either inflates its own view binding
 * or takes one from the caller, sets its root as the dialog view, creates the dialog, fills texts,
 * wires buttons and returns the dialog. Most button handlers run the caller's lambda first and
 * then dismiss, so the callback runs while the dialog is still on screen. Every dialog except the
 * loading one is shown before it is returned. Android lets a view have only one parent, so a
 * binding passed in should not still be attached to another dialog.
 */
package com.galtevik.pharmacy.common.utils.common

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.common.extention.roundCount
import com.galtevik.pharmacy.common.extention.setPriceWithCurrency
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.image_loading.loadImageFlashDeals
import com.galtevik.pharmacy.databinding.DialogBrunchCallingBinding
import com.galtevik.pharmacy.databinding.DialogFlashDealBinding
import com.galtevik.pharmacy.databinding.DialogFlashDealCounterBinding
import com.galtevik.pharmacy.databinding.DialogLayoutFileBinding
import com.galtevik.pharmacy.databinding.DialogMaxStockBinding
import com.galtevik.pharmacy.databinding.DialogPopupErrorBinding
import com.galtevik.pharmacy.databinding.DialogProductWithRelatedAddedBinding
import com.galtevik.pharmacy.databinding.DialogStartChatBinding
import com.galtevik.pharmacy.databinding.DialogSuccessOfferAddedBinding
import com.galtevik.pharmacy.databinding.DialogSuccessOrderCreationBinding
import com.galtevik.pharmacy.databinding.DialogSurveyBinding
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.Offer
import com.galtevik.pharmacy.network.RetrofitException
import java.util.Date

object DialogUtils {
    /**
     * Inflates its own error layout, so each call gets fresh views. isCancelable sets both
     * back/outside dismissal and whether the cancel button is shown. A null title or message
     * leaves that text empty. A null icon keeps the layout's own image. Both buttons run their
     * lambda and then dismiss.
     */
    fun showGenericActionPopup(
        context: Context,
        actionName: String,
        retryListener: () -> Unit,
        cancelListener: () -> Unit,
        title: String? = null,
        message: String? = null,
        isCancelable: Boolean = true,
        icon : Int?,
    ): AlertDialog {
        val dialogLayout = DialogPopupErrorBinding.inflate(LayoutInflater.from(context), null, false)
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(dialogLayout.root)
        dialogBuilder.setCancelable(isCancelable)

        val alertDialog = dialogBuilder.create()
        dialogLayout.tvError.text = title
        dialogLayout.tvMessageError.text = message
        dialogLayout.btnErrorRetry.text = actionName
        if (icon != null) dialogLayout.ivError.setImageResource(icon)
        dialogLayout.btnErrorRetry.setOnClickListener {
            retryListener()
            alertDialog.dismiss()
        }

        dialogLayout.btnErrorCancel.setOnClickListener {
            cancelListener()
            alertDialog.dismiss()
        }
        if (isCancelable) {
            dialogLayout.btnErrorCancel.visibility = View.VISIBLE
        } else {
            dialogLayout.btnErrorCancel.visibility = View.GONE
        }
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog

    }

    /**
     * Does the same as showGenericActionPopup but fills a binding the caller supplies. The dialog
     * is always non-cancelable, and the cancel button keeps whatever visibility the layout already
     * has.
     */
    fun showChatGenericActionPopup(
        context: Context,
        layout: DialogPopupErrorBinding,
        actionName: String,
        retryListener: () -> Unit,
        cancelListener: () -> Unit,
        title: String? = null,
        message: String? = null,
        icon : Int?,
    ): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(layout.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()
        layout.tvError.text = title
        layout.tvMessageError.text = message
        layout.btnErrorRetry.text = actionName
        if (icon != null) layout.ivError.setImageResource(icon)
        layout.btnErrorRetry.setOnClickListener {
            retryListener()
            alertDialog.dismiss()
        }

        layout.btnErrorCancel.setOnClickListener {
            cancelListener()
            alertDialog.dismiss()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog

    }


    /**
     * The builder is always non-cancelable. isCancelable only decides whether the cancel button is
     * shown and wired, so the user must press a button to close the dialog.
     */
    fun showGenericErrorPopup(
        context: Context,
        layout: DialogPopupErrorBinding,
        retryListener: () -> Unit,
        cancelListener: () -> Unit,
        isCancelable: Boolean = false,
        exception: RetrofitException? = null,
        message: String? = null,

    ): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(layout.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()

        // The exception supplies the icon and title. The message set here is always replaced by
        // the branch below.
        if (exception != null) {
            layout.ivError.setImageResource(exception.imageResourceId)
            layout.tvError.text = context.getString(exception.titleMessageResourceId)
            layout.tvMessageError.text = exception.message
        }

        // The message is chosen in this order: for a NETWORK kind, the fixed no-internet text;
        // otherwise the exception message, then the message argument, then empty text. For
        // example, with a null exception and message "Timeout", "Timeout" is shown.
        if (exception?.kind == RetrofitException.Kind.NETWORK)
            layout.tvMessageError.text = context.getString(R.string.no_internet_message)
        else
            layout.tvMessageError.text = exception?.message ?: message ?: ""

        layout.btnErrorRetry.setOnClickListener {
            retryListener()
            alertDialog.dismiss()
        }

        // A hidden cancel button gets no click handler. The visible one dismisses before it calls
        // cancelListener, which is the reverse of the retry button's order.
        if (isCancelable) {
            layout.btnErrorCancel.setOnClickListener {
                alertDialog.dismiss()
                cancelListener()
            }
            layout.btnErrorCancel.visibility = View.VISIBLE
        } else
            layout.btnErrorCancel.visibility = View.GONE


        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog

    }
    /**
     * Only the retry button can close this dialog. It calls retryListener and then dismisses.
     */
    fun showMaxStockPopup(
        context: Context,
        stock:Float=0f,
        layout: DialogMaxStockBinding,
        retryListener: () -> Unit,
    ): AlertDialog {

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(layout.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()


        // The rounded stock is passed twice because the format string takes two arguments. With
        // the default of 0f, the message shows the rounded zero in both places.
        layout.tvMessageError.text = context.getString(R.string.max_stock_message,stock.roundCount(),stock.roundCount())

        layout.btnErrorRetry.setOnClickListener {
            retryListener()
            alertDialog.dismiss()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog

    }

    /**
     * This dialog can be cancelled, and its single button only dismisses without calling anything.
     */
    fun showRelatedMaxStockPopup(
        context: Context,
        productName:String,
        layout: DialogMaxStockBinding,
    ): AlertDialog {

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(layout.root)
        dialogBuilder.setCancelable(true)

        val alertDialog = dialogBuilder.create()


        layout.tvMessageError.text = context.getString(R.string.related_max_stock_message,productName)

        layout.btnErrorRetry.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog

    }

    /**
     * Unlike the other functions, this one does not show the dialog. The caller shows and
     * dismisses it around its own loading work. The fade animation style is set on the window
     * attributes before the first show so that it applies to showing.
     */
    fun setupLoadingDialog(
        context: Context,
        view: View,
    ): AlertDialog {

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(view)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()
        alertDialog.window?.apply {
            attributes.windowAnimations = R.style.fadeInOutAnimation
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return alertDialog
    }


    fun showOfferDialog(
        context: Context,
    layout: DialogProductWithRelatedAddedBinding,
        offer: Offer?,
        retryListener: () -> Unit,
    ): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(layout.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()
        // With a null offer, a null name goes into the format argument.
        layout.offerName.text = context.getString(R.string.you_can_take_your_offer,offer?.name)
        // The get button runs retryListener and then dismisses. The close button only dismisses.
        layout.getItBtn.setOnClickListener {
            retryListener()
            alertDialog.dismiss()
        }

        layout.closeBtn.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog

    }

    /**
     * Up to five rating questions come from the company's survey1 to survey5 titles. A question
     * whose title is null or blank has its group hidden. Otherwise its title is shown.
     */
    fun showSurveyDialog(
        context: Context,
        layout: DialogSurveyBinding,
        company: Company,
        rateListener: (comment: String, rate1: Float?, rate2: Float?, rate3: Float?, rate4: Float?, rate5: Float?) -> Unit,
    ): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(layout.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()


        if (company.survey1.isNullOrBlank())
            layout.rateGroup1.toGone()
        else
            layout.rateTitle1.text = company.survey1 ?: ""

        if (company.survey2.isNullOrBlank())
            layout.rateGroup2.toGone()
        else
            layout.rateTitle2.text = company.survey2 ?: ""

        if (company.survey3.isNullOrBlank())
            layout.rateGroup3.toGone()
        else
            layout.rateTitle3.text = company.survey3 ?: ""

        if (company.survey4.isNullOrBlank())
            layout.rateGroup4.toGone()
        else
            layout.rateTitle4.text = company.survey4 ?: ""

        if (company.survey5.isNullOrBlank())
            layout.rateGroup5.toGone()
        else
            layout.rateTitle5.text = company.survey5 ?: ""

        // The listener gets the comment text as typed, which may be empty, plus one rating per
        // question. The checks on each title must match the hiding above, so that a hidden row
        // never reports the default value of its rating bar.
        layout.rateBtn.setOnClickListener {

            val comment = layout.comment.text.toString()

            // Questions without a title are hidden, so their rating is reported as null
            val rate1 = if (company.survey1.isNullOrBlank()) null else layout.rate1.rating
            val rate2 = if (company.survey2.isNullOrBlank()) null else layout.rate2.rating
            val rate3 = if (company.survey3.isNullOrBlank()) null else layout.rate3.rating
            val rate4 = if (company.survey4.isNullOrBlank()) null else layout.rate4.rating
            val rate5 = if (company.survey5.isNullOrBlank()) null else layout.rate5.rating

            rateListener(comment,rate1,rate2,rate3,rate4,rate5)
            alertDialog.dismiss()
        }


        // Skipping closes the dialog without calling rateListener, so nothing is reported.
        layout.skipBtn.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog

    }


    /**
     * The dialog is non-cancelable, so it closes only when one of the two buttons runs its
     * listener and then dismisses.
     */
    fun showSuccessOrderCreation(
        context: Context,
        layout: DialogSuccessOrderCreationBinding,
        title: String,
        body: String,
        trackOrderListener: () -> Unit,
        goToHomeListener: () -> Unit,
    ): AlertDialog {

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(layout.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()


        layout.titleSuccess.text = title
        layout.bodySuccess.text = body

        layout.trackOrderBtn.setOnClickListener {
            trackOrderListener()
            alertDialog.dismiss()
        }

        layout.goToHomeOrder.setOnClickListener {
            goToHomeListener()
            alertDialog.dismiss()
        }


        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog

    }

    fun showSuccessOfferAdded(
        context: Context,
        layout: DialogSuccessOfferAddedBinding,
        saved: Float,
        currency: String,
    ): AlertDialog {

        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(layout.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()


        // The saved amount and currency are formatted together by the extension. The single button
        // only dismisses.
        layout.savedAmount.setPriceWithCurrency(currency, saved)

        layout.trackOrderBtn.setOnClickListener {
            alertDialog.dismiss()
        }


        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog

    }

    fun showStartChatDialog(
        context: Context,
        layout: DialogStartChatBinding,
        okListener: (name: String, phone: String) -> Unit,
    ): AlertDialog {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(layout.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()

        // Linking the picker to the phone field lets isValidFullNumber check the typed number
        // against the selected country code.
        layout.countryCode.registerCarrierNumberEditText(layout.phoneInput.inputFiled);

        // Checks run in order and stop at the first failure: name first, then phone. Only that
        // field shows an error, and the dialog stays open until both checks pass.
        layout.submitBtn.setOnClickListener {
            if (layout.nameInput.inputFiled.text.isNullOrBlank())
                layout.nameInput.showError(context.getString(R.string.name_error))
            else if (!layout.countryCode.isValidFullNumber)
                layout.phoneInput.showError(context.getString(R.string.phone_not_valid))
            else {
                // Phone is sent as "<country code>,<number>"
                val phone = layout.countryCode.selectedCountryCode+","+layout.phoneInput.inputFiled.text
                okListener(layout.nameInput.inputFiled.text.toString(), phone)
                alertDialog.dismiss()
            }
        }

        // Skipping dismisses without calling okListener.
        layout.skipBtn.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog
    }

    /**
     * The dialog is non-cancelable, so it closes when the camera or file button runs its lambda
     * and then dismisses.
     */
    fun showFilePickerDialog(
        context: Context,
        fileManager: () -> Unit,
        camera: () -> Unit,
    ): AlertDialog {
        val dialogLayout =
            DialogLayoutFileBinding.inflate(LayoutInflater.from(context), null, false)
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(dialogLayout.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()

        dialogLayout.cameraBtn.setOnClickListener {
            camera()
            alertDialog.dismiss()
        }

        dialogLayout.fileBtn.setOnClickListener {
            fileManager()
            alertDialog.dismiss()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog
    }

    fun showCallingDialog(
        context: Context,
        phone: String?,
        extraPhone: String?,
        call: (phone: String?) -> Unit,
    ): AlertDialog {
        val dialogLayout =
            DialogBrunchCallingBinding.inflate(LayoutInflater.from(context), null, false)
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(dialogLayout.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()

        // A number is written only when it is non-blank; otherwise the layout's own text stays.
        // The click handlers below are set either way, so call can receive a null or blank value.
        if (!phone.isNullOrBlank())
            dialogLayout.phoneValue.text = phone

        if (!extraPhone.isNullOrBlank())
            dialogLayout.phoneValue2.text = extraPhone

        dialogLayout.phoneValue.setOnClickListener {
            call(phone)
            alertDialog.dismiss()
        }

        dialogLayout.phoneValue2.setOnClickListener {
            call(extraPhone)
            alertDialog.dismiss()
        }

        // Cancel dismisses without calling call.
        dialogLayout.cancelBtn.setOnClickListener {
            alertDialog.dismiss()
        }


        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        alertDialog.show()
        return alertDialog
    }

    /**
     * A non-blank btnTitle replaces the layout's button text. Close runs close and then dismisses.
     * The button, the image and the animation view all run action and then dismiss.
     */
    fun showFlashDeal(
        context: Context,
        action: () -> Unit,
        close: () -> Unit,
        image: String,
        btnTitle: String?
    ): AlertDialog {
        val dialogLayout =
            DialogFlashDealBinding.inflate(LayoutInflater.from(context))
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(dialogLayout.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()

        if (!btnTitle.isNullOrBlank())
            dialogLayout.getBtn.text = btnTitle


        dialogLayout.closeBtn.setOnClickListener {
            close.invoke()
            alertDialog.dismiss()
        }

        dialogLayout.getBtn.setOnClickListener {
            action.invoke()
            alertDialog.dismiss()
        }

        dialogLayout.flashImage.setOnClickListener {
            action.invoke()
            alertDialog.dismiss()
        }

        dialogLayout.flashImageLottie.setOnClickListener {
            action.invoke()
            alertDialog.dismiss()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // A URL ending in ".json" is played as a Lottie animation from that URL. Any other URL
        // goes to the flash-deal image loader.
        if (image.endsWith(".json")) {
            dialogLayout.flashImageLottie.setAnimationFromUrl(image)
        } else {
            dialogLayout.flashImage.loadImageFlashDeals(image)
        }

        alertDialog.show()
        return alertDialog
    }

    /**
     * The countdown runs from now until end and ticks once a second. When it finishes, the dialog
     * is dismissed. The dismiss listener cancels the timer, so every way of closing the dialog
     * also stops the ticks.
     */
    fun showFlashDealWithCounter(
        context: Context,
        action: () -> Unit,
        close: () -> Unit,
        image: String,
        end: Date
    ): AlertDialog {
        val dialogLayout =
            DialogFlashDealCounterBinding.inflate(LayoutInflater.from(context))
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setView(dialogLayout.root)
        dialogBuilder.setCancelable(false)

        val alertDialog = dialogBuilder.create()

        val timer =
            object : CountDownTimer(end.time - Date().time, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                    // The remaining milliseconds are split into parts. For example, 90,061,000 ms
                    // gives 1 day, 1 hour, 1 minute and 1 second.
                    val second = (millisUntilFinished / 1000) % 60
                    val minutes = (millisUntilFinished / (1000 * 60)) % 60
                    val hours = (millisUntilFinished / (1000 * 60 * 60)) % 24
                    val days = (millisUntilFinished / (1000 * 60 * 60 * 24))

                    // Once the days reach zero the days view is hidden. Since the remaining time
                    // only goes down, it never needs to be shown again.
                    if (days == 0L)
                        dialogLayout.daysView.toGone()
                    else
                        dialogLayout.daysView.view.counterTv.text = "$days"

                    dialogLayout.hoursView.view.counterTv.text = "$hours"
                    dialogLayout.minutesView.view.counterTv.text = "$minutes"
                    dialogLayout.secondView.view.counterTv.text = "$second"

                }

                override fun onFinish() {
                    alertDialog.dismiss()
                }
            }

        alertDialog.setOnDismissListener { timer.cancel() }

        // Each handler cancels the timer before dismissing. The dismiss listener would cancel it
        // anyway.
        dialogLayout.closeBtn.setOnClickListener {
            close.invoke()
            timer.cancel()
            alertDialog.dismiss()
        }


        dialogLayout.flashImage.setOnClickListener {
            action.invoke()
            timer.cancel()
            alertDialog.dismiss()
        }

        dialogLayout.flashImageLottie.setOnClickListener {
            action.invoke()
            timer.cancel()
            alertDialog.dismiss()
        }

        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Here the Lottie view is made visible before its animation is loaded from the URL.
        if (image.endsWith(".json")) {
            dialogLayout.flashImageLottie.toVisible()
            dialogLayout.flashImageLottie.setAnimationFromUrl(image)
        } else {
            dialogLayout.flashImage.loadImageFlashDeals(image)
        }

        // The timer starts only after show, so its first tick and a possible immediate finish act
        // on a dialog that is already showing.
        alertDialog.show()
        timer.start()
        return alertDialog
    }


}
