/*
 * Shows one of two tutorial pages and passes its button tap to the host. newInstance stores the
 * page number in the arguments. onAttach keeps the host as listener, and the binding lives from
 * onCreateView until onDestroyView clears it. onViewCreated saves a register status, then fills
 * the page for the stored number.
 */
package jp.co.pelvelia.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf

import jp.co.pelvelia.R
import jp.co.pelvelia.databinding.FragmentTutorialBinding

@Deprecated("チュートリアル表示無くなる（チュートリアル子）")
class TutorialFragment : BaseFragment() {
//　FragmentのViewBindingはこの記法で実装
    private var _binding: FragmentTutorialBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    /**
     * Stays null unless the attached context implements the interface, in which case button taps
     * do nothing.
     */
    private var mCallback: NextPageOnClickListener? = null

    /**
     * Missing arguments or key give 0, so the first page is shown by default.
     */
    private val pageNum get() = arguments?.getInt("pageNum") ?: 0

    companion object{

        /**
         * @param pageNum Int チュートリアルの１ページ目か２ページ目か
         * */
        @JvmStatic
        fun newInstance( pageNum: Int): TutorialFragment {
            val fragment = TutorialFragment()
            // pageNum is kept in the arguments, so a fragment recreated by the system shows the
            // same page.
            fragment.arguments = bundleOf("pageNum" to pageNum)
            return fragment
        }
    }

    interface NextPageOnClickListener{
        fun OnNextPageButtonClick(pageNum: Int)
        fun OnIndentificationDocsButtonClick()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentTutorialBinding.inflate(inflater, container, false)
        return binding.root
    }

    //コンストラクタとかからアクティビティを受け取った後に呼ばれるもの
    //初期設定をここで行おう
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //register_statusを2にしておく
        val pref = requireActivity().getSharedPreferences("pref_date", Context.MODE_PRIVATE)

        //エディターを準備
        val editor = pref.edit()
        // Written on every view creation, before any page content is set.
        editor.putString("register_status","2")
        editor.apply()

        //サンプルとしてあらかじめ1の時を書いておく
        if (pageNum == 0) {
            binding.tutorialImage.setImageResource(R.drawable.img_tutorial01)
            binding.tutorialTitle.setText("01. プロフィールを完成させよう！")
            binding.tutorialBody.setText("お仕事の応募には顔写真, 本人確認書類, お給料振込用口座の登録が必要です。")

            binding.nextPage.setText("次へ")

            binding.nextPage.setOnClickListener {
                //コールバックがあれば次のページへ
                if (mCallback != null) {
                    // Passes the current page number (always 0 here) so the host can choose the
                    // following page.
                    mCallback!!.OnNextPageButtonClick(pageNum)
                }
            }

        } else {
            // Any pageNum other than 0, for example 1 or 5, shows this second page; the button
            // keeps its label from the layout.
            binding.tutorialImage.setImageResource(R.drawable.img_tutorial03)
            binding.tutorialTitle.setText("02. 好きな仕事に応募しよう！")
            binding.tutorialBody.setText("お気に入りの仕事にどんどん応募しよう♪\nあとは採用プッシュ通知を待つだけ♪")

            //本人確認書類の登録へ進む
            binding.nextPage.setOnClickListener {
                if (mCallback != null) {
                    mCallback!!.OnIndentificationDocsButtonClick()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        //  _bindingにnull入れるのを忘れないようにする
        _binding = null

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is NextPageOnClickListener) {
            // Only the context given to onAttach is checked; other objects implementing the
            // interface are never used.
            mCallback = context
        }
    }
}
