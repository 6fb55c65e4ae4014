package com.ixlevio.documents.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseNavigationFragment
import app.binding.TemplateDocumentsListBinding
import app.config2.ResultHolder
import app.documents.ui.TemplateAdapter
import app.image.AppResourceIds
import app.injection2.AppComponentHolder
import app.ui.extensions.makeVisible
import app.ui.extensions.setGone
import app.ui.extensions.setTextOrHide
import app.util.ToastUtils
import com.ixlevio.R
import com.ixlevio.documents.models.Template

/**
 * One entity's documents by template (document type), or those of "others": each template with how many documents
 * the entity holds. A template with documents opens them; an empty one opens the form that adds the first.
 */
class EntityDetailsFragment : BaseNavigationFragment() {

    private var binding: TemplateDocumentsListBinding? = null

    override fun getScreenTitle(): String = "Entity Details Fragment"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TemplateDocumentsListBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewReady2() {
        val args = requireArguments()
        setActivityTitle(args.getString("category"))
        binding?.entityTextView?.setTextOrHide(args.getString("entity_value"))
        binding?.headingTextView?.setTextOrHide(args.getString("entity_heading")?.let { getString(AppResourceIds.entityHeadingFormat, it) })
        binding?.includeBinding?.loadingLayout?.makeVisible()
        AppComponentHolder.getInstance().commonComponent.documentRepository()
            .getEntityDocuments(args.getString("entity_type", ""), args.getString("entity_id", ""))
            .observe(viewLifecycleOwner) { showTemplates(it) }
    }

    private fun showTemplates(result: ResultHolder<List<Template?>?>) {
        binding?.includeBinding?.loadingLayout?.setGone()
        result.error?.let { ToastUtils.showShortToast(it.message) }
        val templates = result.value?.filterNotNull() ?: return
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        binding?.recyclerView?.adapter = TemplateAdapter(templates) { position: Any? ->
            templates.getOrNull(position as Int)?.let { openTemplate(it) }
        }
    }

    private fun openTemplate(template: Template) {
        val bundle = Bundle(requireArguments()).apply {
            putString("document_type_id", template.id?.toString())
            putString("template_name", template.documentName)
            putString("open_details_type", "create_document")
        }
        navigateTo(if (template.documentCount == 0) R.id.create_document_action else R.id.template_documents_action, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
