/*
 * Runs the main scanning screen: it takes an image from the gallery or the camera, passes it to
 * PreviewActivity, and shows the returned scan with its recognized text, which can be edited and
 * shared. Images arrive through onActivityResult, where request codes 12 and 13 both lead to a
 * preview launched with code 14, and that result is loaded through MainViewModel. The view model's
 * LiveData then drives the image, the text, the collection list, the unlock dialog and the
 * first-launch views. Premium state comes from billing purchases and in-memory preferences, and it
 * turns the premium button into a settings toggle. Three bottom sheets for collections, settings
 * and text editing start hidden, and onCreate also counts app opens for the in-app review prompt.
 */
package com.callatra.documentscanner.main

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.android.billingclient.api.Purchase
import com.callatra.documentscanner.InMemoryPreferences
import com.callatra.documentscanner.MiniDocScanApplication
import com.callatra.documentscanner.R
import com.callatra.documentscanner.databinding.ActivityMainBinding
import com.callatra.documentscanner.premiummodal.PremiumBottomSheetDialog
import com.callatra.documentscanner.preview.PreviewActivity
import com.callatra.documentscanner.utils.AppOpenManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.play.core.review.ReviewManagerFactory
import common.ScanResult
import common.getIconTintColor
import common.newImageFile
import common.saveBitmap
import config.RemoteConfigHelper
import java.io.FileNotFoundException
import listeners.SheetListener
import mainscreen.CollectionsSheetCallback
import mainscreen.EditTextSheetCallback
import mainscreen.MainViewModel
import mainscreen.PhotoCollectionAdapter
import mainscreen.SettingsSheetCallback
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import services.AppConfig
import services.BillingConfig
import services.BillingManager
import services.InAppReviewManager
import services.PurchaseListener
import services.SessionManager

/**
 * onCreate adds this activity to BillingManager's purchase listeners so onPurchasesUpdated can
 * unlock premium. The onBottomSheetToggle and onScanDismissed overrides serve the dialog and sheet
 * listener interfaces.
 */
class MainActivity : AppCompatActivity(), PurchaseListener, PremiumBottomSheetDialog.Listener, SheetListener {
    private lateinit var binding: ActivityMainBinding
    private lateinit var photoCollectionAdapter: PhotoCollectionAdapter
    /**
     * Each behavior is assigned in onCreate after some click listeners that use it are set. Those
     * listeners only read it when clicked, and by then it is initialized.
     */
    private lateinit var bottomSheetCollectionsBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetEditTextBehavior: BottomSheetBehavior<ConstraintLayout>
    private lateinit var bottomSheetSettingsBehavior: BottomSheetBehavior<ConstraintLayout>
    private var lastScannedImagePath: String? = null
    private val billingConfig by inject<BillingConfig>()
    private val appConfig by inject<AppConfig>()
    private val billingManager by inject<BillingManager>()

    private val inMemoryPreferences by inject<InMemoryPreferences>()
    private val inAppReviewManager by inject<InAppReviewManager>()
    private val sessionManager by inject<SessionManager>()

    private val mainViewModel: MainViewModel by viewModel()
    /**
     * Holds the path of the file handed to the camera, so the code 13 result can open that file in
     * the preview.
     */
    private var pendingImagePath: String = ""

    /**
     * Reads is_first_launch with a default of true, so on a fresh install this posts firstLaunch
     * once and then writes false. Every later call finds false and does nothing. It runs from the
     * billing connect callback in onResume, so the first-launch views wait for billing to connect.
     */
    private fun checkFirstLaunch() {
        val viewModel = mainViewModel
        if (viewModel.preferences.sharedPreferences.getBoolean("is_first_launch", true)) {
            viewModel.firstLaunch.postValue(true)
            viewModel.preferences.sharedPreferences.edit {
                putBoolean("is_first_launch", false)
            }
        }
    }

    private fun showMainViews() {
        binding.contentContainer.visibility = View.VISIBLE
        binding.bottomAppBar.visibility = View.VISIBLE
        binding.topAppBar.visibility = View.VISIBLE
    }

    /**
     * Shows the new image and hides the old text. The loading container stays visible until the
     * recognizedText observer hides it and shows the new text.
     */
    private fun showScannedImage(bitmap: Bitmap) {
        binding.translatedTextScroll.visibility = View.VISIBLE
        binding.resultScannedImageView.setImageBitmap(bitmap)
        binding.translatedTextView.visibility = View.GONE
        binding.loadingOcrContainer.visibility = View.VISIBLE
        mainViewModel.scanBitmap(bitmap)
    }
    
    private fun toggleSettingsSheet() {
        // Expands settings unless it is already expanded or the collections sheet is fully
        // expanded. In those cases settings collapses instead.
        if (bottomSheetSettingsBehavior.state != BottomSheetBehavior.STATE_EXPANDED && bottomSheetCollectionsBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetSettingsBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            bottomSheetSettingsBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
    
    /**
     * Builds a custom dialog whose become-pro button replaces it with the premium sheet, while the
     * other buttons only dismiss it. It is shown whenever the unlock LiveData emits true.
     */
    private fun showUnlockDialog() {
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_unlock_free_scan, null)
        builder.setView(view)
        val dialog = builder.create()
        
        view.findViewById<Button>(R.id.unlockBecomeProBtn).setOnClickListener {
             dialog.dismiss()
             PremiumBottomSheetDialog().show(supportFragmentManager, PremiumBottomSheetDialog::class.java.simpleName)
        }
        
        view.findViewById<Button>(R.id.watchAdBtn).setOnClickListener {
             dialog.dismiss()
        }

        view.findViewById<Button>(R.id.cancelBtn).setOnClickListener {
             dialog.dismiss()
        }
        
        dialog.show()
    }
    
    /**
     * Called from both the purchase path and the premiumEnabled observer. Besides changing the
     * title and giving the premium button a settings icon, it stores is_PRO in shared preferences.
     */
    private fun setProUnlocked() {
        binding.topBarTitle.text = getString(R.string.main_screen_pro)
        binding.becomeProBtn.setImageResource(R.drawable.ic_baseline_settings_24)
        binding.becomeProBtn.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(this, getIconTintColor(this)))
        
        // Save to preferences
        mainViewModel.preferences.sharedPreferences.edit {
            putBoolean("is_PRO", true)
        }
    }

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        // Only a purchase of the configured premium SKU in the PURCHASED state counts. Pending
        // purchases and other SKUs leave the UI unchanged.
        val premiumPurchase = purchases.firstOrNull {
             it.sku.contentEquals(billingConfig.config.premiumSku) &&
                 it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        
        // When a purchase is found, the banner is hidden and pro is unlocked. Confetti then
        // streams for 3000 ms at 50 particles per second from a strip 50 px above the view that
        // reaches 50 px past each side, and each particle lives 2000 ms.
        if (premiumPurchase != null) {
            // Setting the in-memory flag makes later becomeProBtn taps toggle settings instead of
            // opening the premium sheet.
            inMemoryPreferences.updatePremiumAcc(true)
            binding.adBannerView.visibility = View.GONE
            setProUnlocked()
            
            // Animate konfetti
            binding.viewKonfetti.build()
                .addColors(Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(2000L)
                .addShapes(Shape.Square, Shape.Circle)
                .addSizes(Size(12), Size(16, 6f))
                .setPosition(-50f, binding.viewKonfetti.width + 50f, -50f, -50f)
                .streamFor(50, 3000L)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Cancelled or failed results are ignored for every request code. Codes 12 and 13 build a
        // PreviewActivity intent that is started with code 14 at the end, while code 14 and
        // unknown codes return early so no new preview starts.
        if (resultCode == RESULT_OK) {
            val nextIntent = when (requestCode) {
                // Image picked from the gallery
                12 -> {
                    val uri = intent?.data
                    // A missing uri, a FileNotFoundException or a stream that BitmapFactory cannot
                    // decode leaves bitmap null. imagePath is then null too, and the preview still
                    // opens with it.
                    val bitmap = if (uri != null) {
                        try {
                             contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                        } catch (e: FileNotFoundException) { null }
                    } else null

                    // The picked image is written out with saveBitmap so the preview gets a file
                    // path. The third newIntent argument is true here and false for camera
                    // captures.
                    val imagePath = if (bitmap != null) saveBitmap(bitmap, this, "") else null
                    PreviewActivity.newIntent(this, imagePath, true)
                }

                // Picture taken with the camera
                13 -> {
                    // Because EXTRA_OUTPUT was set, the camera result carries no image data, so
                    // the path saved when the camera started names the photo.
                    PreviewActivity.newIntent(this, this.pendingImagePath, false)
                }

                // Result of the preview screen
                14 -> {
                    // This runs for every OK preview result before the extras are checked, so a
                    // deleted image also raises the scan count.
                    inMemoryPreferences.incTimesScanned()
                    val deletedImage = intent?.getStringExtra("arg.deleted.img")
                    val scannedImgPath = intent?.getStringExtra("arg.result.scanned.img")
                    
                    // If both extras are present, the deletion message wins and the scanned path
                    // is not loaded.
                    if (deletedImage != null) {
                        Toast.makeText(this, getString(R.string.image_deleted), Toast.LENGTH_LONG).show()
                    } else if (scannedImgPath != null) {
                        lastScannedImagePath = scannedImgPath
                        mainViewModel.loadScannedImage(scannedImgPath)
                    }
                    return
                }

                else -> return
            }

            startActivityForResult(nextIntent, 14)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The remote flag only decides whether an app-open ad is fetched; the manager is created
        // either way.
        val enableOpenAds = RemoteConfigHelper.instance().getBoolean("enable_open_ads")
        val appOpenManager = AppOpenManager(applicationContext as MiniDocScanApplication)
        if (enableOpenAds) {
            appOpenManager.fetchAd()
        }
        
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        billingManager.purchaseListeners.add(this)
        
        // Setup Observers
        mainViewModel.premiumEnabled.observe(this) { isEnabled ->
            if (!isEnabled) {
                binding.adBannerView.visibility = View.GONE
                setProUnlocked()
            }
        }
        
        mainViewModel.scanResult.observe(this) { bitmap ->
            showScannedImage(bitmap)
        }
        
        mainViewModel.recognizedText.observe(this) { text ->
            binding.loadingOcrContainer.visibility = View.GONE
            binding.translatedTextView.visibility = View.VISIBLE
            binding.translatedTextView.text = text
        }
        
        // The adapter is assigned further down, but LiveData delivers values only once the
        // activity is started, which is after onCreate finishes. So photoCollectionAdapter is
        // initialized before the first list arrives.
        mainViewModel.collections.observe(this) { images ->
            photoCollectionAdapter.submitList(images)
        }
        
        mainViewModel.unlock.observe(this) { showUnlock ->
            if (showUnlock) showUnlockDialog()
        }
        
        mainViewModel.firstLaunch.observe(this) { isFirstLaunch ->
            if (isFirstLaunch) showMainViews()
        }

        // premiumEnabled carries the negation of the premium flag. A premium account posts false,
        // and the observer above hides the banner and unlocks pro; a free account posts true and
        // nothing changes.
        mainViewModel.premiumEnabled.postValue(!mainViewModel.inMemoryPreferences.getIsPremiumAcc())

        // RecyclerView setup
        binding.bottomSheetCollectionBinding.closeImportedImagesSheet.setOnClickListener {
            bottomSheetCollectionsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        // Tapping a stored image hides the collections sheet and loads it the same way as a
        // preview result.
        photoCollectionAdapter = PhotoCollectionAdapter { imagePath ->
             bottomSheetCollectionsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
             lastScannedImagePath = imagePath
             mainViewModel.loadScannedImage(imagePath)
        }
        // Shows the collection as a two-column vertical staggered grid.
        binding.bottomSheetCollectionBinding.importedImagesRecyclerView.layoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.bottomSheetCollectionBinding.importedImagesRecyclerView.adapter = photoCollectionAdapter

        // Collections Sheet
        bottomSheetCollectionsBehavior = BottomSheetBehavior.from(binding.bottomSheetCollectionBinding.photoCollectionBottomSheet)
        // All three sheets start hidden and open only from their own buttons.
        bottomSheetCollectionsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetCollectionsBehavior.addBottomSheetCallback(CollectionsSheetCallback())

        // Settings Sheet
        binding.bottomSheetSettingsBinding.closeSettingsSheet.setOnClickListener {
            bottomSheetSettingsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        bottomSheetSettingsBehavior = BottomSheetBehavior.from(binding.bottomSheetSettingsBinding.settingsBottomSheet)
        bottomSheetSettingsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetSettingsBehavior.addBottomSheetCallback(SettingsSheetCallback())
        
        // Settings items listeners
        binding.bottomSheetSettingsBinding.privacyBtn.setOnClickListener {
            bottomSheetSettingsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.bottomSheetSettingsBinding.termsBtn.setOnClickListener {
            bottomSheetSettingsBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }

        // Edit text sheet
        binding.bottomSheetEditTextBinding.closeEditTextSheet.setOnClickListener {
            bottomSheetEditTextBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        binding.bottomSheetEditTextBinding.doneEditingBtn.setOnClickListener {
            // Copies the edited text back into the result view, which is also the text the share
            // button sends.
            binding.translatedTextView.text = binding.bottomSheetEditTextBinding.editTextView.text
            bottomSheetEditTextBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
        
        bottomSheetEditTextBehavior = BottomSheetBehavior.from(binding.bottomSheetEditTextBinding.editTextBottomSheet)
        bottomSheetEditTextBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetEditTextBehavior.addBottomSheetCallback(EditTextSheetCallback(this))
        
        binding.takePictureBtn.setOnClickListener {
            // The camera writes the photo to a new file in the image folder; its 13 result previews it.
            val photo = newImageFile(this)
            pendingImagePath = photo.path
            // The authority must match a FileProvider declared as packageName.fileprovider. The
            // write grant lets the camera app save into the file.
            val photoUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", photo)
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), 13)
        }
        // For premium users setProUnlocked has given this button a settings icon, so here it
        // toggles settings instead of opening the premium sheet.
        binding.becomeProBtn.setOnClickListener {
            if (mainViewModel.inMemoryPreferences.getIsPremiumAcc()) {
                toggleSettingsSheet()
            } else {
                PremiumBottomSheetDialog().show(supportFragmentManager, PremiumBottomSheetDialog::class.java.simpleName)
            }
        }
        binding.galleryBtn.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), 12)
        }
        binding.collectionsBtn.setOnClickListener {
            bottomSheetCollectionsBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        
        binding.shareBtn.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, binding.translatedTextView.text.toString())
            // The chooser has no title, and the shared text is whatever translatedTextView holds,
            // including edits.
            startActivity(Intent.createChooser(shareIntent, null))
        }
        
        binding.btnStartNow.setOnClickListener { }


        // Init loading
        mainViewModel.loadInitialData()
        mainViewModel.loadCollections()

        // In-app review after the configured number of app opens
        if (inAppReviewManager.configProvider.config.showInAppReview) {
            val frequency = inAppReviewManager.configProvider.config.inAppReviewFrequency
            val pref = inAppReviewManager.preferences
            // The stored counter goes up once per onCreate until it reaches the configured
            // frequency. The next onCreate requests a review and stores 0. With frequency 3, the
            // counter reads 1, 2 and 3 after the first three opens, and the fourth open prompts,
            // so the prompt comes on every fourth open.
            var timesAppOpen = pref.getInt("key_in_app_review_open", 0)
            
            if (timesAppOpen >= frequency) {
                timesAppOpen = 0
                val componentName = ComponentName(
                    packageName,
                    "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"
                )
                // Enables that Play Core activity component in this package by name before the
                // review flow is requested. DONT_KILL_APP keeps the app process running through
                // the change.
                packageManager.setComponentEnabledSetting(
                    componentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP
                )
                val reviewManager = ReviewManagerFactory.create(this)
                val request = reviewManager.requestReviewFlow()
                // If the request fails, the prompt is skipped, but the counter has already been
                // reset.
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        reviewManager.launchReviewFlow(this, task.result)
                    }
                }
            } else {
                timesAppOpen += 1
            }
            // Saved on every onCreate, and activity recreation also runs onCreate, so it counts as
            // an open too.
            val editor = pref.edit()
            editor.putInt("key_in_app_review_open", timesAppOpen)
            editor.apply()
        }
        
        binding.expandEditTextView.setOnClickListener {
             // Seeds the editor with the current result text so edits start from it.
             binding.bottomSheetEditTextBinding.editTextView.setText(binding.translatedTextView.text)
             bottomSheetEditTextBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
    
    override fun onResume() {
        super.onResume()
        // The progress view stays visible until billingManager.connect calls back, whatever value
        // the callback receives. checkFirstLaunch then runs on each resume.
        binding.progressViewBinding.root.visibility = View.VISIBLE
        billingManager.connect { _ ->
            binding.progressViewBinding.root.visibility = View.GONE
            checkFirstLaunch()
        }
    }



    override fun onBottomSheetToggle() {
        toggleSettingsSheet()
    }

    override fun onScanDismissed(result: ScanResult?) {
        // Lowers the scan count that onActivityResult raises for code 14; the result argument is
        // not used.
        inMemoryPreferences.decTimesScanned()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        init {
            // Companion init runs during the class's static initialization, so the OpenCV native
            // library is loaded before any MainActivity instance is created.
            System.loadLibrary("opencv_java3")
        }
    }
}
