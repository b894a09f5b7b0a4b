/*
 * Shows an insurance document screen with three galleries (national ID, company ID and approval),
 * each backed by its own InsuranceAdapter and filled from the view model's streams. Tapping a
 * gallery's add item reaches onClick with an InsuranceFileType. The type is kept in nextFileType
 * while a picker or the camera runs, and the result callbacks read it back. The chosen images are
 * then resized off the main thread, passed to the view model for upload and shown at once. The
 * load stream drives the loading, content and error views. The action stream only refreshes the
 * lists or, on failure, starts a new sync.
 */
package com.galtevik.pharmacy.presenter.insurance_card

import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.galtevik.pharmacy.R
import com.galtevik.pharmacy.base.BaseActivity
import com.galtevik.pharmacy.base.BaseViewModel
import com.galtevik.pharmacy.common.callbacks.OnItemClicked
import com.galtevik.pharmacy.common.extention.askForOpenCamera
import com.galtevik.pharmacy.common.extention.askForReadFile
import com.galtevik.pharmacy.common.extention.observe
import com.galtevik.pharmacy.common.extention.showErrorMessage
import com.galtevik.pharmacy.common.extention.toGone
import com.galtevik.pharmacy.common.extention.toInVisible
import com.galtevik.pharmacy.common.extention.toVisible
import com.galtevik.pharmacy.common.utils.FileUtils
import com.galtevik.pharmacy.common.utils.common.DialogUtils
import com.galtevik.pharmacy.data.remote.response_models.ResponseWrapper
import com.galtevik.pharmacy.databinding.ActivityInsuranceCardBinding
import com.galtevik.pharmacy.databinding.DialogPopupErrorBinding
import com.galtevik.pharmacy.domain.model.Company
import com.galtevik.pharmacy.domain.model.InsuranceCard
import com.galtevik.pharmacy.domain.model.InsuranceFileType
import com.galtevik.pharmacy.domain.model.InsuranceList
import com.galtevik.pharmacy.network.CommonStatus
import com.galtevik.pharmacy.network.IViewState
import com.galtevik.pharmacy.presenter.insurance_card.list.InsuranceAdapter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.util.Date
import javax.inject.Inject
import me.echodev.resizer.Resizer
import timber.log.Timber

@AndroidEntryPoint
class InsuranceCardActivity : Hilt_InsuranceCardActivity(),
    OnItemClicked {
    /**
     * Supplies the per-section document limits read by the three adapters below.
     */
    @Inject
    lateinit var company: Company
    /**
     * A null limit becomes Int.MAX_VALUE, so that section never reports itself full; lazy defers
     * reading company until the adapter is first used.
     */
    private val nationalIdAdapter by lazy {
        InsuranceAdapter(
            InsuranceFileType.NATIONAL_ID,
            company.maxNationalIdDoc ?: Int.MAX_VALUE
        )
    }
    private val companyIdAdapter by lazy {
        InsuranceAdapter(
            InsuranceFileType.COMPANY_ID,
            company.maxCompanyIdDoc ?: Int.MAX_VALUE
        )
    }
    private val approvalAdapter by lazy {
        InsuranceAdapter(
            InsuranceFileType.APPROVAL,
            company.maxInsuranceDoc ?: Int.MAX_VALUE
        )
    }
    private val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Assigned only in openCamera just before the camera starts; cameraLauncher checks
     * isInitialized because a result can arrive without it ever being set.
     */
    private lateinit var currentPhotoPath: String
    private val resizer by lazy { Resizer(this) }
    /**
     * Shared state between onClick and the two launcher callbacks: whichever section was tapped
     * last decides where the next picked or captured images go.
     */
    private var nextFileType = InsuranceFileType.NATIONAL_ID

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity is started.
     */
    private val fileLauncher = registerForActivityResult(
        ActivityResultContracts.GetMultipleContents()
    ) { uris ->
        if (uris.isNotEmpty()) {
            // URIs that cannot be turned into a cached file are dropped, so fewer files than
            // picked may be resized.
            val files = uris.map { FileUtils.getCashedFile(it, this@InsuranceCardActivity) }.filterNotNull()
            resizeFile(nextFileType, files)
        }
    }

    /**
     * TakePicture writes the photo into the URI passed at launch and reports only true or false,
     * hence the file is rebuilt from currentPhotoPath.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { result ->
        if (result && ::currentPhotoPath.isInitialized) {
            resizeFile(nextFileType, arrayListOf(File(currentPhotoPath)))
        }
    }

    /**
     * Attaches the adapters before the first sync so incoming data has somewhere to go.
     */
    override fun initOnCreate() {
        with(binding) {
            nationalDoc.view.sliderDoc.adapter = nationalIdAdapter
            companyDoc.view.sliderDoc.adapter = companyIdAdapter
            approvalDoc.view.sliderDoc.adapter = approvalAdapter
        }
        viewModel.syncInsuranceFile()
        initListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops resize jobs still running, so their success callback cannot touch the
        // adapters or view model after destruction.
        compositeDisposable.dispose()
        compositeDisposable.clear()
    }

    override fun initObservables() {
        observe(this, viewModel.insuranceObserver, ::fileObserver)
        observe(this, viewModel.observerAction(), ::actionObserver)
    }

    /**
     * Handles the initial and retried loads: LOADING hides the galleries and plays the progress
     * animation, SUCCESS shows them and fills all three adapters, ERROR shows a blocking dialog.
     */
    fun fileObserver(state: IViewState<ResponseWrapper<InsuranceList>>?) {
        when (state?.whichState()) {
            CommonStatus.LOADING -> {
                binding.sectionDataGroup.toInVisible()
                binding.loadingProgress.apply {
                    toVisible()
                    playAnimation()
                }
            }
            CommonStatus.SUCCESS -> {
                binding.sectionDataGroup.toVisible()
                binding.loadingProgress.apply {
                    toGone()
                    cancelAnimation()
                }
                // A null wrapper or null data leaves the adapters as they were.
                state.fetchData()?.data?.let {
                    nationalIdAdapter.updateDataList(it.nationalId)
                    companyIdAdapter.updateDataList(it.companyId)
                    approvalAdapter.updateDataList(it.approval)
                }
            }
            CommonStatus.ERROR -> {
                binding.sectionDataGroup.toInVisible()
                binding.loadingProgress.apply {
                    toGone()
                    cancelAnimation()
                }
                // Not cancelable, so the user must either retry the sync or leave the screen
                // through onBackPressed.
                DialogUtils.showGenericErrorPopup(
                    this,
                    layout = DialogPopupErrorBinding.inflate(LayoutInflater.from(this), null, false),
                    retryListener = { viewModel.syncInsuranceFile() },
                    cancelListener = { onBackPressed() },
                    isCancelable = false,
                    exception = state.fetchError()
                )
            }
            else -> Unit
        }
    }

    /**
     * Handles results of upload and delete actions; it has no LOADING branch, so the galleries
     * stay visible while an action runs.
     */
    fun actionObserver(state: IViewState<ResponseWrapper<InsuranceList>>?) {
        when (state?.whichState()) {
            CommonStatus.SUCCESS -> {
                state.fetchData()?.data?.let {
                    nationalIdAdapter.updateDataList(it.nationalId)
                    companyIdAdapter.updateDataList(it.companyId)
                    approvalAdapter.updateDataList(it.approval)
                }
            }
            CommonStatus.ERROR -> {
                showErrorMessage(state.fetchError()?.message ?: getString(R.string.someting_wrong))
                // After a failed action the documents are fetched again through the same path as
                // the first load, rather than keeping the items added locally.
                viewModel.syncInsuranceFile()
            }
            else -> Unit
        }
    }

    private fun initListener() {
        nationalIdAdapter.listener = this
        companyIdAdapter.listener = this
        approvalAdapter.listener = this
    }

    override fun removeListener() {
        nationalIdAdapter.listener = null
        companyIdAdapter.listener = null
        approvalAdapter.listener = null
    }

    override fun getViewBinding(): ActivityInsuranceCardBinding {
        return ActivityInsuranceCardBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<out BaseViewModel> {
        return InsuranceViewModel::class.java
    }

    /**
     * One callback serves two kinds of item: an InsuranceFileType asks to add documents to that
     * section, an InsuranceCard asks to delete that document.
     */
    override fun <T> onClick(item: T) {
        when (item) {
            is InsuranceFileType -> {
                // When the section is full the tap is silently ignored.
                if (checkDocMax(item)) DialogUtils.showFilePickerDialog(
                    this,
                    {
                        // The type is stored only once the user picks a source, so dismissing the
                        // chooser leaves nextFileType unchanged.
                        nextFileType = item
                        readFileFromStorage()
                    },
                    {
                        nextFileType = item
                        openCamera()
                    }
                )
            }
            is InsuranceCard -> {
                // Deletion goes through the view model by server id only after the user confirms
                // in the popup.
                DialogUtils.showGenericActionPopup(
                    this,
                    actionName = getString(R.string.delete),
                    retryListener = { viewModel.deleteDoc(item.id) },
                    cancelListener = {},
                    title = getString(R.string.delete_doc),
                    message = getString(R.string.delete_doc_message),
                    true,
                    icon = R.drawable.ic_auth_error
                )
            }
        }
    }

    // True while the section for this type can still take more documents.
    private fun checkDocMax(type: InsuranceFileType): Boolean {
        return !when (type) {
            InsuranceFileType.NATIONAL_ID -> nationalIdAdapter.isComplete
            InsuranceFileType.COMPANY_ID -> companyIdAdapter.isComplete
            InsuranceFileType.APPROVAL -> approvalAdapter.isComplete
        }
    }

    private fun readFileFromStorage() {
        askForReadFile {
            fileLauncher.launch("image/*")
        }
    }

    private fun openCamera() {
        askForOpenCamera {
            try {
                Timber.v("file dir : %s", filesDir)
                // Created in the app's internal files directory with the current time in
                // milliseconds as the name prefix, so each capture gets its own file.
                val photoFile = File.createTempFile(
                    Date().time.toString(),
                    ".jpg",
                    filesDir
                )
                // The authority is the package name plus ".provider" and has to match the
                // FileProvider declared for the app, otherwise getUriForFile throws.
                val photoURI = FileProvider.getUriForFile(
                    /* context = */ this,
                    /* authority = */ "${this@InsuranceCardActivity.applicationContext?.packageName}.provider",
                    /* file = */ photoFile
                )
                // The path must be saved before launching, because the camera result carries no
                // file reference.
                currentPhotoPath = photoFile.absolutePath
                cameraLauncher.launch(photoURI)
            } catch (e: IOException) {
                Timber.e(e)
            }
        }
    }

    private fun resizeFile(type: InsuranceFileType, file: List<File>) {
        // Each file is resized on the io scheduler; flatMap can finish them out of order, and
        // toList emits one list only after every file is done.
        compositeDisposable.add(Flowable.fromIterable(file)
            .flatMap { f ->
                resizer.setSourceImage(f).resizedFileAsFlowable
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).toList()
            .subscribe({
                // Upload is requested first, then each resized file is added locally with id -1 as
                // a placeholder, so it shows without waiting for the server.
                viewModel.uploadInsuranceDoc(type, it)
                it.forEach { file ->
                    when (type) {
                        InsuranceFileType.NATIONAL_ID -> nationalIdAdapter.addNewItem(
                            InsuranceCard(
                                id = -1,
                                path = file.absolutePath,
                                type = type
                            )
                        )
                        InsuranceFileType.COMPANY_ID -> companyIdAdapter.addNewItem(
                            InsuranceCard(
                                id = -1,
                                path = file.absolutePath,
                                type = type
                            )
                        )
                        InsuranceFileType.APPROVAL -> approvalAdapter.addNewItem(
                            InsuranceCard(
                                id = -1,
                                path = file.absolutePath,
                                type = type
                            )
                        )
                    }
                }
            }, {
                // toList fails as a whole if any single resize fails, so in that case nothing is
                // uploaded or added and the error is only logged.
                Timber.e(it)
            }))
    }
}
