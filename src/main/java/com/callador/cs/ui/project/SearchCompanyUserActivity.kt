/*
 * Lets the user search the members of one company by typed text. The company comes from the
 * "currentCompany" extra, and CompanyManager loads its full member list once into allUserList.
 * Each text change filters that list by realName or nickName and hands the matches to
 * setUserAdapter, which rebuilds the FastAdapter items and hides the RecyclerView when there is
 * nothing to show. Tapping an item's uitv view opens CompanyUserDetailActivity for that member. A
 * local "exit_project" broadcast closes the screen.
 */
package com.callador.cs.ui.project

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.callador.cs.R
import com.callador.cs.adapter.CompanyUserItem
import com.callador.cs.databinding.ActivityCompanySearchUserBinding
import com.callador.cs.databinding.CompanyUserItemBinding
import com.callador.cs.ui.base.BaseKtActivity
import com.callador.cs.utils.CompanyManager
import com.callador.cs.utils.setOnEffectiveClickListener
import com.callador.csnet.bean.response.CompanyDetailBean
import com.callador.csnet.bean.response.CompanyUserBean
import com.lxj.xpopup.util.KeyboardUtils
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.BindingViewHolder
import com.mikepenz.fastadapter.listeners.ClickEventHook

class SearchCompanyUserActivity : BaseKtActivity<ActivityCompanySearchUserBinding>() {
    private val itemUserAdapter = ItemAdapter<CompanyUserItem>()
    private var currentCompany: CompanyDetailBean? = null
    /**
     * Stays null when no company was passed, and afterTextChanged then ignores all input.
     */
    private var allUserList: List<CompanyUserBean>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompanySearchUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        currentCompany = intent.getParcelableExtra("currentCompany")
        if (currentCompany == null) {
            finish()
        }else{
            allUserList = CompanyManager.getCompanyAllUser(currentCompany!!)
        }
        initAdapter()
        binding.etKey.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val key = s.toString()
                if (allUserList != null){
                    if (key.isNotEmpty()){
                        // String.contains is case-sensitive here, so the key "Li" matches "Li Wei"
                        // but not "li wei"; a null realName or nickName counts as no match.
                        val searchResult = allUserList!!.filter { it.realName?.contains(key) == true || it.nickName?.contains(key) == true}
                        setUserAdapter(searchResult.toMutableList())
                    }else{
                        // An empty key clears and hides the list rather than showing every member.
                        setUserAdapter(null)
                    }
                }

            }
        })
        // Searching already happens on every text change, so the search action only hides the
        // keyboard, and returning false leaves the event unconsumed.
        binding.etKey.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(binding.etKey)
            }
            false
        }
        binding.tvRight.setOnEffectiveClickListener { finish() }
    }

    fun initAdapter(){
        val userRecycle = binding.recyclerUser
        val userAdapter =  FastAdapter.with(itemUserAdapter)
        userAdapter.addEventHook(object: ClickEventHook<CompanyUserItem>(){
            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<CompanyUserItem>, item: CompanyUserItem) {
                // The hook only receives clicks from the views returned by onBindMany, and this
                // check limits the action to uitv.
                if (v.id == R.id.uitv){
                    val bundle = Bundle()
                    bundle.putParcelable("currentUser",item.item)
                    // A null parentDeptId is passed on as companyId 0.
                    bundle.putLong("companyId",item.item.parentDeptId?:0)
                    val intent = Intent(this@SearchCompanyUserActivity,CompanyUserDetailActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            // Returning null for holders that are not CompanyUserItemBinding holders attaches no
            // click listener to them.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                if (viewHolder is BindingViewHolder<*>) {
                    val binding = viewHolder.binding
                    if (binding is CompanyUserItemBinding) {
                        return mutableListOf(binding.uitv)
                    }
                }
                return null
            }
        })
        userRecycle.adapter = userAdapter


    }

    fun setUserAdapter(userList:List<CompanyUserBean>?){
        if (userList.isNullOrEmpty()) {
            itemUserAdapter.clear()
            binding.recyclerUser.visibility = View.GONE
        } else {
            binding.recyclerUser.visibility = View.VISIBLE
            // Clearing before adding keeps results from earlier keystrokes from piling up.
            itemUserAdapter.clear()
            // Only the final item gets true, so with 3 matches the items at index 0 and 1 get
            // false and the item at index 2 gets true.
            val lastIndex = userList.size - 1
            userList.forEachIndexed { index, companyUserBean ->
                itemUserAdapter.add(CompanyUserItem(companyUserBean, index == lastIndex))
            }
        }

    }

    override fun wrapLocalBroadcastFilter(filter: IntentFilter) {
        super.wrapLocalBroadcastFilter(filter)
        // The base class registers this action, so dealLocalBroadcast receives it and closes the
        // screen when the user leaves the project.
        filter.addAction("exit_project")
    }

    override fun dealLocalBroadcast(context: Context?, intent: Intent?) {
        super.dealLocalBroadcast(context, intent)
        if(intent?.action ==  "exit_project"){
            finish()
        }
    }
}
