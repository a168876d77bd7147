/*
 * Holds the state of a date-and-time picker for one order address: a list of day dots, the chosen
 * day, and start and end slots taken from that day. Mediators set up in init narrow the start
 * options to slots before the chosen end and the end options to slots after the chosen start. They
 * also merge day, start and end into one OrderItemAddressDateTime. restore must run before
 * confirmDateTime, because it sets itemAddress, which confirmDateTime writes the merged value
 * into.
 */
package app.ui.datetime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.util.AppLocale
import com.app.peshkariki.Fragment.ordercreation.entities.DateTimeDot
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddress
import com.app.peshkariki.Fragment.ordercreation.entities.OrderItemAddressDateTime
import com.app.peshkariki.Fragment.ordercreation.entities.StrZoneTime
import java.text.SimpleDateFormat

class OrderDateTimeViewModel : ViewModel() {

    // ========================================
    // DEPENDENCIES
    // ========================================

    lateinit var itemAddress: OrderItemAddress

    /** StrZoneTime.toApi qiymatlarini Date ga aylantiruvchi formatlovchi. */
    private val dateFormat: SimpleDateFormat = AppLocale.dateFormat()

    // ========================================
    // PRIVATE LIVEDATA
    // ========================================

    private val _expanded = MutableLiveData(true)
    private val _dateTimeDots = MutableLiveData<List<DateTimeDot>>(emptyList())
    private val _selectedDay = MutableLiveData<DateTimeDot?>(null)
    /**
     * Yields null while no day is chosen, and the filters below then pass null on as the option
     * list.
     */
    private val _selectedDayTimes =
        Transformations.map(_selectedDay) { it?.strZoneTimes }

    private val _startTime = MutableLiveData<StrZoneTime?>(null)
    private val _endTime = MutableLiveData<StrZoneTime?>(null)
    private val _availableStartTimes =
        MediatorLiveData<List<StrZoneTime>?>().apply { value = emptyList() }
    private val _availableEndTimes =
        MediatorLiveData<List<StrZoneTime>?>().apply { value = emptyList() }
    /**
     * Starts non-null so the copy calls in the sources always have a value to copy from; the ?:
     * fallbacks run only if the value is null.
     */
    private val _dateTime = MediatorLiveData<OrderItemAddressDateTime?>().apply {
        value = OrderItemAddressDateTime()
    }
    private val _saveCompleted = MutableLiveData(false)

    // ========================================
    // PUBLIC LIVEDATA
    // ========================================

    val expanded: LiveData<Boolean> = _expanded
    val dateTimeDots: LiveData<List<DateTimeDot>> = _dateTimeDots
    val selectedDay: LiveData<DateTimeDot?> = _selectedDay
    val startTime: LiveData<StrZoneTime?> = _startTime
    val endTime: LiveData<StrZoneTime?> = _endTime
    val availableStartTimes: LiveData<List<StrZoneTime>?> = _availableStartTimes
    val availableEndTimes: LiveData<List<StrZoneTime>?> = _availableEndTimes
    val saveCompleted: LiveData<Boolean> = _saveCompleted

    // ========================================
    // INIT BLOCK - REACTIVE FILTERING
    // ========================================

    init {
        // On a day change, start options keep only slots strictly before the current end, compared
        // as parsed Dates; with slots 09:00, 10:00, 11:00 and end 10:00, only 09:00 remains.
        _availableStartTimes.addSource(_selectedDayTimes) { times ->
            val endTimeValue = _endTime.value

            if (endTimeValue != null) {
                val endTimeParsed = dateFormat.parse(endTimeValue.toApi)
                _availableStartTimes.value = times?.filter {

                    val itemTime = dateFormat.parse(it.toApi)

                    itemTime != null && itemTime.before(endTimeParsed)

                }
            } else {
                _availableStartTimes.value = times
            }
        }

        // Recomputes start options against the day's current slots whenever the end changes; a
        // null end gives back the full list.
        _availableStartTimes.addSource(_endTime) { endTime ->
            val allTimes = _selectedDayTimes.value
            if (endTime != null) {
                val endTimeParsed = dateFormat.parse(endTime.toApi)
                _availableStartTimes.value = allTimes?.filter {

                    val itemTime = dateFormat.parse(it.toApi)

                    itemTime != null && itemTime.before(endTimeParsed)

                }
            } else {
                _availableStartTimes.value = allTimes
            }
        }
        // Mirror of the start filter: with the same three slots and start 09:00, end options
        // become 10:00 and 11:00, since the start itself is excluded.
        _availableEndTimes.addSource(_selectedDayTimes) { times ->
            val startTimeValue = _startTime.value

            if (startTimeValue != null) {
                val startTimeParsed = dateFormat.parse(startTimeValue.toApi)
                _availableEndTimes.value = times?.filter {

                    val itemTime = dateFormat.parse(it.toApi)

                    itemTime != null && itemTime.after(startTimeParsed)

                }
            } else {
                _availableEndTimes.value = times
            }
        }

        // Agar start time o'zgarsa
        _availableEndTimes.addSource(_startTime) { startTime ->
            val allTimes = _selectedDayTimes.value
            if (startTime != null) {
                val startTimeParsed = dateFormat.parse(startTime.toApi)
                _availableEndTimes.value = allTimes?.filter {

                    val itemTime = dateFormat.parse(it.toApi)

                    itemTime != null && itemTime.after(startTimeParsed)

                }
            } else {
                _availableEndTimes.value = allTimes
            }
        }


        // Day o'zgarsa -> date yangilanish
        _dateTime.addSource(_selectedDay) { day ->
            val current = _dateTime.value
            // The day's strTime string is stored as date unchanged, while start and end below are
            // stored as parsed Date values.
            _dateTime.value = current?.copy(date = day?.strTime)
                ?: OrderItemAddressDateTime()
        }

        // Start time o'zgarsa -> startTime yangilanish
        _dateTime.addSource(_startTime) { time ->
            val current = _dateTime.value
            // A null slot clears startTime rather than keeping the old one.
            val parsed = time?.let { dateFormat.parse(it.toApi) }
            _dateTime.value = current?.copy(startTime = parsed)
                ?: OrderItemAddressDateTime()
        }

        // End time o'zgarsa -> endTime yangilanish
        _dateTime.addSource(_endTime) { time ->
            val current = _dateTime.value
            val parsed = time?.let { dateFormat.parse(it.toApi) }
            // Each source replaces only its own field, so the merged value keeps what the others
            // last set. The empty observeForever after this keeps the mediator active, so merges
            // happen even with no UI observer, which confirmDateTime relies on.
            _dateTime.value = current?.copy(endTime = parsed)
                ?: OrderItemAddressDateTime()
        }

        // Manbalar doimo faol bo'lishi uchun bo'sh kuzatuvchi
        _dateTime.observeForever { }
    }

    // ========================================
    // PUBLIC FUNCTIONS
    // ========================================

    fun toggleExpanded() {
        // Flips the flag; a null value becomes false.
        _expanded.value = _expanded.value?.let { !it } ?: false
    }

    /**
     * Marks only dots with the same strTime as checked, then defaults start and end to the day's
     * first and last slots. With slots 09:00, 10:00, 11:00 this gives start 09:00 and end 11:00,
     * start options 09:00 and 10:00, and end options 10:00 and 11:00.
     */
    fun selectDay(day: DateTimeDot) {

        // Select day
        _dateTimeDots.value =
            _dateTimeDots.value?.map {
                it.copy(isChecked = it.strTime == day.strTime)
            }


        // Setting the day first makes the filters run against the old start and end; the two
        // setters below then narrow them again for the new day.
        _selectedDay.value = day

        // Auto select first & last time
        _selectedDay.value?.strZoneTimes?.firstOrNull()?.let { first ->
            setStartTime(first)
        }

        _selectedDay.value?.strZoneTimes?.lastOrNull()?.let { last ->
            setEndTime(last)
        }
    }

    fun setStartTime(time: StrZoneTime) {
        // An equal slot is not reassigned, so the mediators do not recompute for it.
        if (time != _startTime.value) {
            _startTime.value = time
        }
    }

    fun setEndTime(time: StrZoneTime) {
        if (time != _endTime.value) {
            _endTime.value = time
        }
    }

    fun confirmDateTime() {
        // itemAddress is lateinit, so calling this before restore throws
        // UninitializedPropertyAccessException.
        itemAddress.dateTime = _dateTime.value ?: OrderItemAddressDateTime()

        _saveCompleted.value = true
    }

    fun restore(
        timeDots: List<DateTimeDot>,
        address: OrderItemAddress
    ) {
        this._dateTimeDots.value = timeDots
        this.itemAddress = address

        // Finds the dot whose strTime matches the saved date; if none matches, no day is selected
        // and the dots keep the isChecked flags they came with.
        val selectedDay = _dateTimeDots.value?.firstOrNull { it.strTime == address.dateTime.date }
        if (selectedDay != null) {
            // Saved times are Dates, so each slot's toApi is parsed before comparing; a saved time
            // not among the day's slots leaves that side at selectDay's default.
            val startTime =
                selectedDay.strZoneTimes.firstOrNull { dateFormat.parse(it.toApi) == address.dateTime.startTime }
            val endTime =
                selectedDay.strZoneTimes.firstOrNull { dateFormat.parse(it.toApi) == address.dateTime.endTime }
            // selectDay runs before the setters so the saved start and end replace its
            // first-and-last defaults.
            selectDay(selectedDay)
            startTime?.let { setStartTime(it) }
            endTime?.let { setEndTime(it) }
        }

    }
}
