/*
 * Shows a paged news view inside the host activity, switching the activity's toolbar to a
 * back-button layout while visible and restoring it on exit. A segmented toggle and the pager
 * mirror each other: checking a button moves the pager, and a page change checks the matching
 * button. The back key, the back dispatcher and the toolbar back button all lead to one routine
 * that restores the toolbar and pops the back stack. On view creation, a banner whose URL is saved
 * in preferences but whose image data is not yet stored is downloaded and written back as Base64
 * PNG.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import java.io.ByteArrayOutputStream
import jp.co.pelvelia.MainActivity
import jp.co.pelvelia.R
import jp.co.pelvelia.adapter.NewsPagerAdapter
import jp.co.pelvelia.databinding.FragmentNewsBinding
import jp.co.pelvelia.util.DownloadTask

class NewsFragment : BaseFragment() {

    /**
     * Page shown first and source of the initially checked button; it is read only in
     * onViewCreated, so it must be set before the view is created.
     */
    var currentItem: Int = 0
    private var task: DownloadTask? = null
    /**
     * Read from the argument stored by newInstance and written back to the activity toolbar title
     * when leaving.
     */
    private val titleString: String? get() = arguments?.getString("title")

    companion object {
        @JvmStatic
        fun newInstance(titleString: String?) = NewsFragment().apply {
            arguments = bundleOf("title" to titleString)
        }
    }

    private var _binding: FragmentNewsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentNewsBinding.inflate(inflater, container, false)
        binding.root.also { layout ->
            layout.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    backParentFragment()
                    return@setOnKeyListener true
                }
                false
            }
            // Making the root focusable and focused lets it receive key events, so the back-key
            // listener above can fire; only ACTION_UP is handled, so one press pops once.
            layout.isFocusableInTouchMode = true
            layout.requestFocus()
            // Registered with viewLifecycleOwner, so the callback is removed when this view is
            // destroyed.
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backParentFragment()
                }
            }.also { callback ->
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
            }
        }.let {
            return it
        }
    }

    /**
     * Reverses the toolbar changes made in onViewCreated, then pops this fragment off the parent
     * back stack.
     */
    private fun backParentFragment() {
        val activity = requireActivity() as MainActivity
        val mainBinding = activity.binding
        mainBinding.mainToolbarTitle.text = titleString
        mainBinding.notice.visibility = View.VISIBLE
        mainBinding.view.visibility = View.GONE
        mainBinding.back.visibility = View.GONE
        mainBinding.bottomNavi.visibility = View.VISIBLE
        parentFragmentManager.popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity() as MainActivity
        val mainBinding = activity.binding
        mainBinding.apply {
            notice.visibility = View.GONE
            help.visibility = View.INVISIBLE
            this.view.visibility = View.GONE
            back.visibility = View.VISIBLE
            back.setOnClickListener { backParentFragment() }
            bottomNavi.visibility = View.GONE
        }
        val adapter = NewsPagerAdapter(this)
        val viewPager = binding.viewPager
        viewPager.offscreenPageLimit = 2
        viewPager.adapter = adapter
        viewPager.setCurrentItem(currentItem)

        val segmented2 = binding.segmented2
        segmented2.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                when (checkedId) {
                    R.id.button21 -> {
                        viewPager.setCurrentItem(1)
                    }
                    R.id.button22 -> {
                        viewPager.setCurrentItem(0)
                    }
                    else -> {}
                }
            }
        }
        // Checking a button here also fires the listener above, which sets the same page again.
        // For example, with currentItem 1, button21 is checked and the pager is asked for page 1,
        // where it already is.
        if (currentItem == 0) {
            segmented2.check(R.id.button22)
        } else {
            segmented2.check(R.id.button21)
        }
        // Position 0 maps to button22 and any other position to button21; checking only when the
        // id differs keeps check, listener and page change from feeding back into each other.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                var id = 0
                if (position == 0) {
                    id = R.id.button22
                    if (segmented2.checkedButtonId != R.id.button22) {
                        segmented2.check(id)
                    }
                } else {
                    id = R.id.button21
                    if (segmented2.checkedButtonId != id) {
                        segmented2.check(id)
                    }
                }
            }
        })

        val sharedPref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)
        val urlString = sharedPref.getString("campaign_url", "")!! // バナーURL
        val dlData = sharedPref.getString("campaign_download_data", "") // dl済みバナー画像データ
        
        // Because the URL is removed before the download starts, a failed download leaves no URL,
        // and later visits return here without retrying.
        if (urlString.isEmpty()) return
        if (dlData!!.isEmpty()) {
            // バナー画像が未DL
            // URLを削除してからダウンロードする
            sharedPref.edit().remove("campaign_url").apply()

            task = DownloadTask()
            task!!.setListener(campaignImageDownload())
            task!!.execute(urlString)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }

    private fun campaignImageDownload(): DownloadTask.Listener {
        // The application context is captured so the callback can still write preferences after
        // this fragment's view or context is gone.
        val appContext = requireContext().applicationContext
        return object : DownloadTask.Listener {
            override fun onSuccess(bmp: Bitmap?) {
                bmp.let {
                    val stream = ByteArrayOutputStream()
                    // PNG is lossless, so the quality value has no effect; Base64.DEFAULT output
                    // contains line breaks.
                    bmp!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    val imageDataBase64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)

                    val sharedPref =
                        appContext.getSharedPreferences("pref_date", Context.MODE_PRIVATE)
                    val editor = sharedPref.edit()
                    // Once this key is non-empty, onViewCreated skips the download on later
                    // visits.
                    editor.putString("campaign_download_data", imageDataBase64)
                    editor.apply()
                }
            }
        }
    }
}
