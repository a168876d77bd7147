/*
 * Shows every AttachmentType value as a list in a bottom sheet. Tapping an item closes the sheet
 * and returns the chosen type as a fragment result under "request_key_select_file", stored in the
 * bundle as "selected_file". The binding is assigned in onCreateView, which runs before
 * onViewCreated reads it.
 */
package com.app.peshkariki.Fragment.attachFiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.binding.AttachFilesOldBinding
import picker.AttachmentAdapter
import picker.AttachmentType

class AttachFilesBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: AttachFilesOldBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AttachFilesOldBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lambda receives the tapped AttachmentType. It pops the back stack before it sets the
        // result.
        val adapter = AttachmentAdapter {
         findNavController().popBackStack()
           setFragmentResult("request_key_select_file",
                bundleOf("selected_file" to it))
        }
        binding.attachFilesRecyclerView.adapter = adapter
        adapter.submitList(AttachmentType.values().toList())
    }

    companion object
}
