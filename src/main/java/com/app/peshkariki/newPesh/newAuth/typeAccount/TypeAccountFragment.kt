/*
 * Shows two options and a back arrow. Each option navigates to registration with a fixed type
 * string, "1" or "2", and the back arrow pops the navigation stack. The listeners are attached in
 * onViewCreated, after the binding's views exist.
 */
package com.app.peshkariki.newPesh.newAuth.typeAccount

import android.os.Bundle
import android.view.View
import app.ui.BindingFragment
import app.ui.binding.RegTypeBinding
import app.logging.ErrorLogger
import androidx.navigation.fragment.NavHostFragment

class TypeAccountFragment : BindingFragment<RegTypeBinding>(RegTypeBinding::inflate) {

    private fun navigateWithType(type: String) {
        val action = TypeAccountDirections.toRegistrationFragment(type)
        // Navigate throws when the current destination has no such action, for example after a
        // second tap once navigation has already happened. The exception goes to ErrorLogger.log
        // and the app does not crash.
        try {
            NavHostFragment.findNavController(this).navigate(action)
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.kurLayout.setOnClickListener { onFirstOptionClick(it) }
        binding.zakLayout.setOnClickListener { onSecondOptionClick(it) }
        binding.backArrow.setOnClickListener { onBackClick(it) }
    }

    private fun onFirstOptionClick(view: View) {
        navigateWithType("1")

    }

    private fun onSecondOptionClick(view: View) {
        navigateWithType("2")

    }

    private fun onBackClick(view: View) {
        NavHostFragment.findNavController(this).popBackStack()
    }
}
