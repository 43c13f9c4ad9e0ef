package activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import databinding.AboutBinding
import res.R

class AboutActivity : BaseActivity() {

    private lateinit var binding : AboutBinding

    private fun sendFeedbackEmail(view: View) {

        // The address and subject come from string resources and are joined into a mailto URI with
        // a subject query; ACTION_SENDTO with a mailto URI is only matched by mail apps.
        val emailUri = Uri.parse("mailto:${resources.getString(R.string.email)}?subject=${resources.getString(R.string.email_subject)}")

        val emailIntent = Intent(Intent.ACTION_SENDTO, emailUri)

        // With no mail app, the error is logged and the tap does nothing, as for the store link.
        try {
            startActivity(emailIntent)
        }
        catch (ex : ActivityNotFoundException) {
            Log.e(TAG, "ActivityNotFoundException: ${ex.message}")
        }
    }
    private fun openPlayStore(view: View) {

        // Built from packageName, so the link always points at the listing for whichever build is
        // installed.
        val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")

        val uriIntent = Intent(Intent.ACTION_VIEW, uri)

        try {
            startActivity(uriIntent)
        }
        catch (ex : ActivityNotFoundException) {
            Log.e(TAG, "ActivityNotFoundException: ${ex.message}")
        }
    }
    /**
     * The same fontSizeIndex picks a position in both arrays: index 1 takes the second entry of
     * each. The two tappable lines get the title size and the rest get the body size. Both arrays
     * need more than fontSizeIndex entries, or the lookup throws. The textSize setter takes sp
     * units.
     */
    override fun refreshContent() {
        val fontSizeIndex = app.fontSize
        val fontSizes = app.resources.getIntArray(R.array.text_size_values)
        val fontSize = fontSizes[fontSizeIndex].toFloat()
        val titleSizes = app.resources.getIntArray(R.array.title_size_values)
        val titleSize = titleSizes[fontSizeIndex].toFloat()
        binding.description.textSize = fontSize
        binding.version.textSize = fontSize
        binding.docVersion.textSize = fontSize
        binding.source.textSize = fontSize
        binding.appLink.textSize = titleSize
        binding.feedback.textSize = titleSize
        binding.copyright.textSize = fontSize
    }
    override fun onCreate(savedInstanceState: Bundle?) {

        // The layout is inflated and set before super.onCreate, so the view tree already exists
        // while the base class's onCreate runs.
        binding = AboutBinding.inflate(layoutInflater)

        setContentView(binding.root)

        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        navigationView.setCheckedItem(R.id.about_action)

        binding.description.text = resources.getString(R.string.app_description)

        // If the package lookup fails, the stack trace is printed and the version view keeps its
        // layout text.
        try {
            val info = packageManager.getPackageInfo(packageName, 0)
            val version = info.versionName
            binding.version.text = "${resources.getString(R.string.title_version)}: $version"
        } catch (ex: PackageManager.NameNotFoundException) {
            ex.printStackTrace()
        }
        var doc_version = resources.getString(R.string.doc_version)

        // With doc_version "2.1" and doc_create "draft", the text becomes "2.1 (draft)"; an empty
        // doc_create leaves "2.1".
        if (resources.getString(R.string.doc_create).isNotEmpty()) {
            doc_version = doc_version + " (" + resources.getString(R.string.doc_create) + ")"
        }
        binding.docVersion.text = doc_version

        binding.copyright.text = resources.getString(R.string.app_copyright)

        // The source line is made visible only when its string is non-empty; otherwise its
        // visibility stays as the layout sets it.
        if (resources.getString(R.string.about_source).isNotEmpty()) {
            binding.source.text = resources.getString(R.string.about_source)
            binding.source.visibility = View.VISIBLE
        }
        if (resources.getString(R.string.about_source).isNotEmpty()) {
            binding.source.text = resources.getString(R.string.about_source)
        }
        val feedbackStr = "${resources.getString(R.string.send_feedback_to)} ${resources.getString(R.string.email)}"
        binding.feedback.text = feedbackStr
        // OR-ing in UNDERLINE_TEXT_FLAG adds the underline and keeps the paint flags already set.
        binding.feedback.paintFlags = binding.feedback.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.feedback.setOnClickListener { v -> sendFeedbackEmail(v) }

        binding.appLink.text = resources.getString(R.string.app_link)
        binding.appLink.paintFlags = binding.appLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.appLink.setOnClickListener { v -> openPlayStore(v) }

        refreshContent()
    }

    companion object {
    
        private val TAG = AboutActivity::class.java.simpleName
    
    }
}
