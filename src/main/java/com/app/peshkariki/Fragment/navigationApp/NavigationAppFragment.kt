/*
 * Shows a bottom sheet that lets the user pick Google Maps, Yandex or 2GIS for a route passed in
 * as JSON through the navigation arguments. The route is parsed into routePoints after the view is
 * set up. Each tap hands those points to a new NavigationAppChooser, stores the choice in default
 * shared preferences if the checkbox is ticked, and then closes the sheet. Choice ids 0, 1 and 2
 * link the list rows, the MapType picked in the click handler and the int stored under the "map"
 * key, so the three must stay aligned.
 */
package com.app.peshkariki.Fragment.navigationApp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import com.app.peshkariki.MyApplication
import com.app.peshkariki.R
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.ui.binding.FrNavigationAppBinding
import app.ui.navigation.NavigationAppFragmentArgs
import app.ui.navigation.NavigationChoice
import app.ui.navigation.NavigationChoiceAdapter
import app.ui.navigation.OnChoiceClickListener

class NavigationAppFragment: BottomSheetDialogFragment() {
    private lateinit var binding: FrNavigationAppBinding
    lateinit var adapter: NavigationChoiceAdapter

    private val navArgs: NavigationAppFragmentArgs by navArgs()

    /**
     * Filled by restoreRoutePoints and read on every tap; the same list object is passed to each
     * navigate call.
     */
    private val routePoints = mutableListOf<LatLng>()

    private fun restoreRoutePoints(){
        if(arguments != null) {
            if(navArgs.dotsList != null) {
                // The TypeToken keeps the List<LatLng> element type at runtime, which Gson needs
                // in order to build LatLng objects instead of generic maps.
                val listType =
                    object : TypeToken<List<LatLng>>() {}.type
                val routePoints = Gson().fromJson<List<LatLng>>(navArgs.dotsList, listType)
                    // addAll appends to whatever routePoints already holds rather than replacing
                    // it.
                    this.routePoints.addAll(routePoints as List<LatLng>)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FrNavigationAppBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val prefs = PreferenceManager.getDefaultSharedPreferences(
            MyApplication.getInstance()
        )

        val mapsChoiceList = listOf(
            NavigationChoice(
                id = 0,
                title = "GoogleMap",
                image = R.drawable.ic_google,
            ),
            NavigationChoice(
                id = 1,
                title = "Yandex",
                image = R.drawable.ic_yandex,
            ),
            NavigationChoice(
                id = 2,
                title = "2Gis",
                image = R.drawable.ic_two_gis,
            ),
        )

        adapter = NavigationChoiceAdapter(
            listener = object : OnChoiceClickListener{
                override fun onChoiceSelected(navigation: NavigationChoice) {
                    // The checkbox is read at tap time, so its state at that moment decides
                    // whether this particular choice is remembered.
                    val check = binding.checkBox.isChecked
                    when(navigation.id){
                        0  -> {
                            // The Boolean from navigate is not checked: the preference is written
                            // and the sheet is closed whether or not the app could be started.
                            NavigationAppChooser().navigate(
                                NavigationAppChooser.MapType.GoogleMapType,
                                routePoints
                            )
                            if(check) prefs.edit().putInt("map",0).apply()
                        }
                        1 -> {
                            NavigationAppChooser().navigate(
                                NavigationAppChooser.MapType.YandexMapType,
                                routePoints
                            )
                            if(check) prefs.edit().putInt("map",1).apply()
                        }
                        2 -> {
                            NavigationAppChooser().navigate(
                                NavigationAppChooser.MapType.TwoGisMapType,
                                routePoints
                            )
                            if(check) prefs.edit().putInt("map",2).apply()
                        }
                    }
                    // Qualified with the fragment because this code runs inside the anonymous
                    // listener; the sheet closes after any id, including one that no branch
                    // matches.
                    this@NavigationAppFragment.findNavController().popBackStack()
                }
            }
        )
        binding.recyclerViewNavigation.adapter = adapter
        adapter.submitList(mapsChoiceList)
        binding.btnCancel.setOnClickListener {
            findNavController().popBackStack()
        }

        // routePoints is read only inside the click handler, so filling it after the list is shown
        // still gives each tap the full route.
        restoreRoutePoints()
    }
}
