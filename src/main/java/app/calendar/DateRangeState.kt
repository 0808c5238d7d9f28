/*
 * Holds a start range and an end range as LiveData and keeps their end dates one day apart. A
 * start selection gives the start side the day after the chosen end. An end selection gives the
 * end side the day before. A null end date passes null to DateRange.copyWith.
 */
package app.calendar

import androidx.lifecycle.MutableLiveData
import app.lambda.LiveDataUtils
import com.quavenor.materialcalendar.CalendarDay
import com.quavenor.materialcalendar.presets.DateRange
import java.util.Calendar

class DateRangeState {
    val startRange = MutableLiveData<DateRange>()
    val endRange = MutableLiveData<DateRange>()
    fun onStartDateSelected(dateRange: DateRange) {
        val endDate = dateRange.end
        val calendarDay: CalendarDay? = if (endDate != null) {
            val calendar = Calendar.getInstance()
            endDate.copyTo(calendar)
            // Adding a day rolls into the next month or year, so 31 January becomes 1 February.
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            CalendarDay(calendar)
        } else {
            null
        }
        LiveDataUtils.update(startRange, DateRange.copyWith(dateRange, calendarDay))
        LiveDataUtils.update(endRange, dateRange)
    }

    fun onEndDateSelected(dateRange: DateRange) {
        LiveDataUtils.update(startRange, dateRange)
        val endDate = dateRange.end
        val calendarDay: CalendarDay? = if (endDate != null) {
            val calendar = Calendar.getInstance()
            endDate.copyTo(calendar)
            // Going back a day rolls the other way, so 1 March becomes the last day of February.
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            CalendarDay(calendar)
        } else {
            null
        }
        LiveDataUtils.update(endRange, DateRange.copyWith(dateRange, calendarDay))
    }
}
