/*
 * Shows a screen with tappable link text and two buttons. Skip pops the back stack, and
 * becomeSelfEmployed navigates to the talbeNex screen through CheckApproveDirections.
 */
package com.app.peshkariki.Fragment.CheckOnline.checkApprove

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.BindingFragment
import app.ui.binding.FragmentCheckApproveBinding

class CheckApproveFragment: BindingFragment<FragmentCheckApproveBinding>(FragmentCheckApproveBinding::inflate){

    private fun openTalbeNex(view: View){
        val directions = CheckApproveDirections.toTalbeNexAction()
        findNavController().navigate(directions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LinkMovementMethod makes the links inside these TextViews respond to taps. Without it
        // the links are displayed but do nothing.
        binding.talbeNexDescription.movementMethod = LinkMovementMethod.getInstance()
        binding.talbeNexProfitOne.movementMethod = LinkMovementMethod.getInstance()
        binding.skip.setOnClickListener { goBack(it) }
        binding.becomeSelfEmployed.setOnClickListener { openTalbeNex(it) }
    }

    private fun goBack(view: View){
        findNavController().popBackStack()
    }
}
