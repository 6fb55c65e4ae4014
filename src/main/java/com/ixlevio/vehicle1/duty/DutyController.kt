package com.ixlevio.vehicle1.duty

import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.lifecycle.DefaultLifecycleObserver
import app.duty.company.CompanyAdapter
import app.duty.listener.OnCompanyClickListener
import app.injection2.AppComponentHolder
import app.network.ErrorParser
import app.util.ToastUtils
import com.ixlevio.R
import com.ixlevio.vehicle1.duty.model.Company
import com.ixlevio.vehicle1.duty.model.DutyResponse
import databinding.DriverConsignerBinding
import listeners.DutyListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The duty row of the driver card: picks a company to put the vehicle on duty for, or ends the duty. */
class DutyController(
    private val binding: DriverConsignerBinding,
    private val listener: DutyListener
) : DefaultLifecycleObserver {
    private val partnerApi = AppComponentHolder.getInstance().commonComponent.partnerApi()
    private var dutyId: Long? = null
    private var registered = false
    private val calls = mutableListOf<Call<*>>()
    private var dialog: AlertDialog? = null

    fun setDutyId(id: Long) {
        dutyId = id
    }

    fun register() {
        registered = true
    }

    fun unregister() {
        registered = false
        calls.forEach { it.cancel() }
        calls.clear()
        dialog?.dismiss()
    }

    /** Lists the companies; the one tapped is assigned to the vehicle. */
    fun assignDuty() {
        enqueue(partnerApi.getDutyCompanies()) { companies -> showCompanies(companies.toMutableList()) }
    }

    fun endDuty() {
        val id = dutyId ?: return
        enqueue(partnerApi.endDuty(id)) { listener.onDutyReady(null) }
    }

    private fun showCompanies(companies: MutableList<Company>) {
        val context = binding.root.context
        val list = ListView(context)
        val search = EditText(context).apply { setHint(R.string.duty_search_company) }
        val adapter = CompanyAdapter(context, companies, object : OnCompanyClickListener {
            override fun onCompanyClick(position: Int, company: Company) {
                dialog?.dismiss()
                val id = dutyId ?: return
                enqueue(partnerApi.assignDuty(id, company.id ?: 0)) { listener.onDutyReady(company) }
            }
        })
        list.adapter = adapter
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = adapter.filter(s.toString())
        })
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(list)
        }
        dialog = AlertDialog.Builder(context).setTitle(R.string.duty_select_company).setView(content).show()
    }

    private fun <T> enqueue(call: Call<T>, onSuccess: (T) -> Unit) {
        calls.add(call)
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                calls.remove(call)
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    onSuccess(body)
                } else {
                    ToastUtils.showShortToast(ErrorParser.extractErrorMessage(response.errorBody()))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                calls.remove(call)
                if (!call.isCanceled) ToastUtils.showErrorToast()
            }
        })
    }
}
