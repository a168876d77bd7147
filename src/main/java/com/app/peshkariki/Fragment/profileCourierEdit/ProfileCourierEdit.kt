/*
 * Lets the user view and edit their profile. The fragment first fills the form from the host
 * activity's cached settings, then asks the view model to load the user each time it starts. Each
 * editable field opens its own dialog, which checks the input locally and only then passes a field
 * name and value to the view model. The view model replies through one state stream, which this
 * fragment turns into spinners, a blocking progress dialog, toasts, error dialogs or a city
 * picker. A Cancelled state, which is shown as a successful save, reloads the profile, and the
 * fresh data is written back into the activity's settings.
 */
package com.app.peshkariki.Fragment.profileCourierEdit

import app.adapter.Navigation
import app.adapter.NavigationAdapter
import app.adapter.NavigationListener
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import app.api.ApiService
import app.ui.BindingFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.app.peshkariki.MyApplication
import com.app.peshkariki.Model.ResponseCity
import com.app.peshkariki.R
import app.ui.binding.DialogChangePasswordBinding
import app.ui.binding.DialogEmailBinding
import app.ui.binding.DialogFioBinding
import app.ui.binding.DialogNavigationBinding
import app.ui.binding.DialogSiteBinding
import app.ui.binding.ProfileCourierEditBinding
import com.app.peshkariki.mainactivity.MainActivity
import app.dao.SettingsDao
import app.factory.ViewModelFactory
import app.dialog.DialogBuilder
import app.ui.extensions.showToast
import javax.inject.Inject

/**
 * Hosted only by MainActivity. The fragment reads and writes that activity's settings object
 * directly and calls its refresh and dialog helpers.
 */
class ProfileCourierEdit : BindingFragment<ProfileCourierEditBinding>(ProfileCourierEditBinding::inflate) {
    /**
     * Assigned in onAttach, which runs before onViewCreated. Every later access depends on that
     * ordering.
     */
    private lateinit var mainActivity: MainActivity

    @Inject
    lateinit var dataProvider: SettingsDao

    @Inject
    lateinit var factory: ViewModelFactory

    @Inject
    lateinit var resourceProvider: ApiService
    /**
     * Lazy creation means the first access builds the view model through the injected factory. The
     * inject call at the top of onViewCreated must therefore run before any code touches
     * viewModel.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, factory).get(ProfileCourierEditViewModel::class.java)
    }
    /**
     * Holds the most recent blocking dialog. Each Loading state replaces it, and the terminal
     * states dismiss whichever one is current.
     */
    private var progressDialog: MaterialDialog? = null


    /**
     * Injection comes first because the lazy viewModel and the injected fields are used by
     * everything below it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity?.application as MyApplication).appComponent.inject(this)


        binding.frCourierEditImageViewBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // One-off events from the view model are shown as a simple message dialog with an OK
        // button.
        viewModel.observeEvents(viewLifecycleOwner) { event ->
            DialogBuilder(requireContext(), this).show {
                message(
                    text = event.message,
                )
                positiveButton(text = getString(R.string.okay))
            }
        }
        binding.changePassword.editText?.setOnClickListener {
            showPasswordDialog()
        }
        // Fills the form right away from cached settings, so the fields are not blank while the
        // network load from onStart runs.
        binding.tlEmail.editText?.setText(mainActivity.settings.email)
        binding.tlFio.editText?.setText(mainActivity.settings.fio)
        // Adds a leading plus when the stored phone lacks one. For example, a stored phone of
        // 79001234567 is shown as +79001234567, and a value already containing + is kept as is.
        binding.tlPhone.editText?.setText(
            if (mainActivity.settings.phone.contains("+")) mainActivity.settings.phone
            else "+" + mainActivity.settings.phone
        )
        binding.tlCity.editText?.setText(mainActivity.settings.city_string)
        binding.llNotificationNew.setOnClickListener {
            val destination =
                ProfileCourierEditDirections.toFirstSection()
            findNavController().navigate(destination)
        }

        binding.tlFio.isClickable = false
        binding.tlPhone.isClickable = false
        // For settings.type "2", the commission and navigator rows are hidden, and both the site
        // and FIO fields open edit dialogs. For any other type, the site field is hidden and a
        // second settings section may be offered instead.
        if (mainActivity.settings.type == "2") {
            binding.llCommission.visibility = View.GONE
            binding.llNavigationChoice.visibility = View.GONE
            binding.tlSite.editText?.setOnClickListener {
                showSiteDialog()
            }
            binding.tlFio.isClickable = true
            binding.tlFio.editText?.setOnClickListener {
                showFioDialog()
            }


        } else {
            // The row is shown only when selfEmployed is 1 and fnsStatus is 2 together. Any other
            // combination hides it.
            binding.llSettingsTalbeNex.visibility =
                if (mainActivity.settings.selfEmployed == 1 && mainActivity.settings.fnsStatus == 2) View.VISIBLE else View.GONE
            binding.llSettingsTalbeNex.setOnClickListener {
                val destination =
                    ProfileCourierEditDirections.toSecondSection()
                findNavController().navigate(destination)

            }

            binding.tlSite.visibility = View.GONE

        }
        // The grey background marks fields that cannot be edited. FIO stays white only when the
        // type "2" branch above made it clickable, and the phone field is never made clickable
        // here, so it is always grey.
        if (!binding.tlFio.isClickable) binding.tlFio.setBoxBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_light2
            )
        )
        if (!binding.tlPhone.isClickable) binding.tlPhone.setBoxBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.gray_light2
            )
        )
        // These three calls run after the setup above. bindClickListeners sets new listeners on
        // several of the same views, and setOnClickListener keeps only the last listener assigned.
        bindClickListeners()
        observeState()
        populateFields()




    }


    /**
     * Saves the chosen navigation app under the "map" preference and marks the current choice in
     * the list.
     */
    private fun showNavigatorDialog() {
        val dialog: AlertDialog
        val dialogBinding = DialogNavigationBinding.inflate(layoutInflater)
        val dialogView = dialogBinding.root
        val builder =
            AlertDialog.Builder(requireContext()).setView(dialogView)
        dialog = builder.create()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val prefs = PreferenceManager.getDefaultSharedPreferences(
            MyApplication.getInstance()
        )
        val adapter = NavigationAdapter(object : NavigationListener {
            override fun onNavigationSelected(navigation: Navigation) {
                prefs.edit().putInt("map", navigation.id).apply()
                showToast(
                    "По умолчанию выбран навигатор ${navigation.title}\n" +
                            "Если приложение отсутствует на телефоне, маршрут не отобразится"
                )
                dialog.dismiss()
            }
        })
        val navigations = mutableListOf(
            Navigation(0, "GoogleMap", R.drawable.ic_google, false),
            Navigation(1, "Yandex", R.drawable.ic_yandex, false),
            Navigation(2, "2Gis", R.drawable.ic_two_gis, false),
        )
        // Indexing by the stored id works because each Navigation id equals its position in the
        // list, and the listener stores only those ids. A missing preference defaults to 0, the
        // first entry.
        navigations[prefs.getInt("map", 0)].isChecked = true
        dialogBinding.recyclerView.adapter = adapter
        adapter.submitList(navigations)
        dialogBinding.buttonClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Builds the change-password dialog. The save button checks its rules in a fixed order and
     * shows one toast for the first rule that fails.
     */
    private fun showPasswordDialog() {
        val dialog: AlertDialog
        val dialogBinding = DialogChangePasswordBinding.inflate(layoutInflater)
        val dialogView = dialogBinding.root
        val builder =
            AlertDialog.Builder(requireContext()).setView(dialogView)
        dialog = builder.create()

        // Установка прозрачного фона
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))



        // Настраиваем обработчики кликов
        dialogBinding.buttonSave.setOnClickListener {

            val old =
                dialogBinding.oldPassword.editText?.text
            val new =
                dialogBinding.newPassword.editText?.text
            val repeat =
                dialogBinding.repeatNewPassword.editText?.text
            // Checks run in order: any empty field, then new password equal to old, then repeat
            // not matching new. For example, old "a1", new "a1" fails on the second check, so the
            // mismatch check is never reached.
            if (old.isNullOrEmpty() || new.isNullOrEmpty() || repeat.isNullOrEmpty()) {
                showToast("Необходимо заполнить все поля")
            }else if ( old.toString().equals(  new.toString())) {
                showToast("Новый пароль не должен совпадать с текущим паролем")
            } else if ( !new.toString().equals(  repeat.toString())) {
                showToast("Введенные пароли не совпадают")
            }else {
                // The dialog closes before the request is sent, and the outcome arrives later
                // through the state observer. All three values are passed on, including the
                // repeat.
                dialog.dismiss()
                viewModel.changePassword(old.toString(),new.toString(),repeat.toString(),mainActivity)
            }
        }

        dialogBinding.buttonClose.setOnClickListener {
            dialog.dismiss()
        }
        // Показываем диалог
        dialog.show()

    }
    /**
     * Starts from the email currently in the form. Only a non-empty address that matches the
     * platform email pattern is sent as the "email" field.
     */
    private fun showEmailDialog() {
        val dialog: AlertDialog
        val dialogBinding = DialogEmailBinding.inflate(layoutInflater)
        val dialogView = dialogBinding.root
        val builder =
            AlertDialog.Builder(requireContext()).setView(dialogView)
        dialog = builder.create()

        // Установка прозрачного фона
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Привязка данных пользователя
        dialogBinding.email.setText(binding.tlEmail.editText?.text)

        // Настраиваем обработчики кликов
        dialogBinding.buttonSave.setOnClickListener {

            if (dialogBinding.email.text.isNotEmpty()) {
                if (isValidEmail(dialogBinding.email.text.toString())) {
                    dialog.dismiss()

                    viewModel.updateField("email",dialogBinding.email.text.toString())
                } else {
                    showToast("Некорректный e-mail")
                }
            } else {
                showToast("Необходимо заполнить e-mail")
            }
        }

        dialogBinding.buttonClose.setOnClickListener {
            dialog.dismiss()
        }
        // Показываем диалог
        dialog.show()

    }
    /**
     * Splits the current FIO on single spaces to prefill three boxes. A value "A B C" fills
     * family, name and surname in that order, while a one-word value fills only the family box.
     */
    private fun showFioDialog() {
        val dialog: AlertDialog
        // Создаем диалог
        val dialogBinding = DialogFioBinding.inflate(LayoutInflater.from(context))
        val dialogView = dialogBinding.root
        val builder = AlertDialog.Builder(context)
            .setView(dialogView)

        // builder.show() creates and displays the dialog in one step. The window background is
        // changed after that.
        dialog = requireNotNull(builder.show())

        // Делает фон диалогового окна переднего плана прозрачным
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Заполняем текущие данные
        val fioString = binding.tlFio.editText?.text?.split(" ")
        if (fioString != null && fioString.isNotEmpty()) {
            dialogBinding.userFamily.setText(fioString[0])
            if (fioString.size > 1) {
                dialogBinding.userName.setText(fioString[1])
            }
            if (fioString.size > 2){
                dialogBinding.userSurName.setText(fioString[2])
            }
        }


        // Обработчики кликов
        dialogBinding.buttonSave.setOnClickListener {
            // All three parts are required. They are joined with single spaces in the same order
            // used when splitting, so saving and reopening gives the same three values.
            if (dialogBinding.userFamily.text.isNotEmpty()&&
                dialogBinding.userName.text.isNotEmpty()&&
                dialogBinding.userSurName.text.isNotEmpty()
            ) {
                dialog.dismiss();
                viewModel.updateField("fio","${dialogBinding.userFamily.text} ${dialogBinding.userName.text} ${dialogBinding.userSurName.text}")

            } else{
                showToast("Необходимо заполнить все поля")
            }
        }

        dialogBinding.buttonClose.setOnClickListener {
            dialog.dismiss()
        }

        // Показываем диалог
        dialog.show()
    }
    /**
     * Sends the site text unchanged as the "site" field. The only check is that it is not empty.
     */
    private fun showSiteDialog() {
        val dialog: AlertDialog
        val dialogBinding = DialogSiteBinding.inflate(layoutInflater)
        val dialogView = dialogBinding.root
        val builder =
            AlertDialog.Builder(requireContext()).setView(dialogView)
        dialog = builder.create()

        // Установка прозрачного фона
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Привязка данных пользователя
        dialogBinding.site.setText(binding.tlSite.editText?.text)

        // Настраиваем обработчики кликов
        dialogBinding.buttonSave.setOnClickListener {

            if (dialogBinding.site.text.isNotEmpty()) {
                dialog.dismiss()
                viewModel.updateField("site",dialogBinding.site.text.toString())
            } else {
                showToast(getString(R.string.nesessary_web_site))
            }
        }

        dialogBinding.buttonClose.setOnClickListener {
            dialog.dismiss()
        }
        // Показываем диалог
        dialog.show()

    }

    /**
     * Uses the platform's built-in email pattern, and the whole string must match.
     */
    private fun isValidEmail(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }


    /**
     * Reassigns the listeners set in onViewCreated and adds the ones for city, email, the
     * commission switch and the navigator.
     */
    private fun bindClickListeners() {
        binding.llNotificationNew.setOnClickListener {
            findNavController().navigate(
                ProfileCourierEditDirections.toFirstSection()
            )
        }

        binding.frCourierEditImageViewBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.changePassword.editText?.setOnClickListener {
            showPasswordDialog()
        }

        // Tapping the city field does not open a picker directly. It asks the view model for the
        // list, and the picker opens when a SuccessGetCities state arrives.
        binding.tlCity.editText?.setOnClickListener {
           viewModel.loadCities()
        }
        binding.tlEmail.editText?.setOnClickListener {
            showEmailDialog()
        }

        // The local setting is updated and the activity refreshed before the request is sent, so
        // the interface shows the new value even before the server answers.
        binding.switchCommission.setOnClickListener {
            mainActivity.settings.orderHideComission =
                binding.switchCommission.isChecked
            mainActivity.refreshSettingsState()
            saveHideComission()
        }
        binding.llNavigationChoice.setOnClickListener {
            showNavigatorDialog()
        }
    }

    private fun saveHideComission(){
        // The switch state is sent as the string "1" when checked and "0" when not.
        viewModel.saveHideCommission(if (binding.switchCommission.isChecked) "1" else "0")

    }


    /**
     * The FIO dialog is also opened when settings.isCrm is true and verified is not 1, whatever
     * the settings type. This is the only place the email, FIO, phone and city fields are filled a
     * second time from the cache.
     */
    private fun populateFields() {
        if (mainActivity.settings.isCrm &&  mainActivity.settings.verified != 1)
            binding.tlFio.editText?.setOnClickListener {
                showFioDialog()
            }
        binding.tlCity.editText?.apply {
            // Making the city field not focusable stops the keyboard from opening, so the field
            // works like a button for the picker.
            isFocusable = false
        }
        binding.switchCommission.isChecked = mainActivity.settings.orderHideComission
        binding.tlEmail.editText?.setText(mainActivity.settings.email)
        binding.tlFio.editText?.setText(mainActivity.settings.fio)
        binding.tlPhone.editText?.setText(
            if (mainActivity.settings.phone.contains("+")) mainActivity.settings.phone
            else "+" + mainActivity.settings.phone
        )
        binding.tlCity.editText?.setText(mainActivity.settings.city_string)
    }

    /**
     * Maps each view model state to the interface. Only some states dismiss the progress dialog,
     * so a dialog opened by Loading stays open until one of those arrives.
     */
    private fun observeState() {
        viewModel.state
            .observe(viewLifecycleOwner) { state ->
                when (state) {
                    is ProfileCourierEditState.Cancelled -> {
                        progressDialog?.dismiss()
                        showToast(getString(R.string.data_save_successfully))
                        // A Cancelled state is treated as a finished save. The profile is reloaded
                        // so the form and the cached settings get the server's values.
                        loadProfile()
                    }

                    is ProfileCourierEditState.Empty -> {
                        // An Empty state hides the content behind the full-screen spinner while
                        // the user loads.
                        binding.contentScrollView.visibility = View.INVISIBLE
                        binding.progressBarGetUser.visibility = View.VISIBLE

                    }

                    is ProfileCourierEditState.Hidden -> {}

                    is ProfileCourierEditState.Idle -> {
                        progressDialog?.dismiss()
                        showToast(getString(R.string.error))
                    }

                    is ProfileCourierEditState.Loading -> {

                        // Nothing is shown if the fragment has no context at this moment.
                        progressDialog = context?.let { buildProgressDialog(it) }

                    }

                    is ProfileCourierEditState.Pending -> {
                        progressDialog?.dismiss()
                        showToast(getString(R.string.internet_no_connection))
                    }

                    is ProfileCourierEditState.Ready -> {
                        showToast(getString(R.string.data_save_successfully))
                    }

                    is ProfileCourierEditState.Error -> {
                        progressDialog?.dismiss()
                        mainActivity.showErrorDialog(state.messageError)
                    }

                    is ProfileCourierEditState.ErrorGetUser -> {
                        // If loading the user fails, the cached form is shown again and the
                        // activity shows its update dialog with the message.
                        binding.contentScrollView.visibility = View.VISIBLE
                        binding.progressBarGetUser.visibility = View.GONE
                        mainActivity.showUpdateDialog(state.messageError)
                    }

                    is ProfileCourierEditState.SuccessGetCities ->{
                        progressDialog?.dismiss()
                        showCityPicker(state.cities)
                    }

                    is ProfileCourierEditState.SuccessGetUser -> {
                        applyProfileData(state)
                        binding.progressBarGetUser.visibility = View.GONE
                    }
                }
            }
    }

    /**
     * Reloads the user on every start, so returning from the sections opened from this screen
     * shows fresh data.
     */
    override fun onStart() {
        super.onStart()
        loadProfile()
    }

    private fun loadProfile() {
        viewModel.loadUser()
    }
    /**
     * The dialog cannot be cancelled or closed by a touch outside and never closes itself. Only
     * the state handlers above close it.
     */
    private fun buildProgressDialog(context: Context): MaterialDialog {
        return DialogBuilder(context, this).show {
            title(text = this.context.getString(R.string.download))
            message(
                text = getString(R.string.please_wait),
            )
            cancelable(false)
            cancelOnTouchOutside(false)
            noAutoDismiss()
        }
    }
    private fun applyProfileData(state: ProfileCourierEditState.SuccessGetUser) {
        val user = state.user

        binding.contentScrollView.visibility = View.VISIBLE
        binding.progressBarGetUser.visibility = View.GONE

        // The site is written only for settings.type "2". The literal text "null" and the "none"
        // string resource are treated as no site, and the field is left unchanged.
        if (mainActivity.settings.type == "2")
            if(user.site !=  "null" && user.site != getString(R.string.none) ) binding.tlSite.editText?.setText(user.site)

        binding.tlFio.editText?.setText(user.fio)
        // A null or empty email becomes an empty string, so the text "null" is never shown. The
        // same rule applies to the cached value below.
        binding.tlEmail.editText?.setText(user.email.isNullOrEmpty().let { if (it) "" else user.email!! })
        binding.tlPhone.editText?.setText(
            if (user.phone.contains("+")) user.phone
            else "+" + user.phone
        )

        // The server's values overwrite the shared settings, and the activity is refreshed so
        // other screens see the change.
        mainActivity.settings.apply {
            fio = user.fio
            rating = user.rating
            email = user.email.isNullOrEmpty().let { if (it) "" else user.email!! }
            phone = user.phone
            city_string = user.city_string
            city = user.city
            balance = user.balance
            bonus_acc = user.bonus_acc
            verified = user.verified
            autoWorkEnabled = user.autoWorkEnabled
            autoWork = user.autoWork
            onDuty = user.isOnDuty
            dutySoon = user.dutySoon
            dutyCanBeEnabled = user.dutyCanBeEnabled
        }
        mainActivity.refreshSettingsState()
        binding.tlCity.editText?.setText(user.city_string)
    }

    /**
     * Shows city names in a single-choice list, with the current city preselected through
     * toCityIndex.
     */
    @SuppressLint("CheckResult")
    private fun showCityPicker(cityList: List<ResponseCity>) {
        val cityNames = ArrayList<String>()
        for (city in cityList) cityNames.add(city.cityName)

        DialogBuilder(requireContext(), this).show {
            title(text = getString(R.string.city))
            listItemsSingleChoice(
                items = cityNames,
                initialSelection = toCityIndex(mainActivity.settings.city)
            ) { _, index, text ->
                if (index != -1) {
                    for (city in cityList)
                        if (city.cityName == text)
                            updateProfileField("city", city.cityId.toString())
                }
            }
        }
    }

    // Город с id 78 стоит в списке на позиции 6, остальные — на позиции id - 1
    private fun toCityIndex(cityId: String): Int = if (cityId == "78") 6 else cityId.toInt() - 1

    /**
     * Passes the field name and value straight to the view model. The result comes back through
     * the state observer.
     */
    private fun updateProfileField(field: String, value: String) {
        viewModel.updateField(field, value)
    }
    /**
     * The cast succeeds only when the attaching activity is a MainActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity)
            mainActivity = context as MainActivity
    }
}
