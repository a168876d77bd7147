/*
 * Offers two fixed choices in a bottom sheet, camera and file, and reports the chosen
 * AttachmentType. It uses the same request key and bundle key as
 * AttachFilesBottomSheetDialogFragment, so one result listener can receive a choice from either
 * sheet. Each click handler sets the result first and then pops the back stack.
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
import app.ui.binding.AttachFilesBinding
import picker.AttachmentType

class AttachFilesBottomSheetDialogNewFragment : BottomSheetDialogFragment() {
    private lateinit var binding: AttachFilesBinding
    /**
     * The view argument is not read. The signature only matches View.OnClickListener so the method
     * can be passed as a reference.
     */
    private fun onCameraClicked(view: View) {
        setFragmentResult("request_key_select_file",
      bundleOf("selected_file" to AttachmentType.CAMERA))
        findNavController().popBackStack()
    }
    private fun onFileClicked(view: View) {
        setFragmentResult("request_key_select_file",
            bundleOf("selected_file" to AttachmentType.FILE))
        findNavController().popBackStack()
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AttachFilesBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only clCamera and clFile have listeners, and each one maps to a single AttachmentType.
        binding.clCamera.setOnClickListener(this::onCameraClicked)
        binding.clFile.setOnClickListener(this::onFileClicked)
    }
    companion object
}
