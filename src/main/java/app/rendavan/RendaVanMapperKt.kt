package app.rendavan

import com.app.peshkariki.Model.RendaVan
import com.app.peshkariki.Model.DutyRoutes
import app.duty.route.DutyDotItem
import app.duty.route.DutyDotSection
import app.duty.route.RendaVanItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

//Метод создает заголовок для блока "Текущий дот", далее
//создаем список из текущей точки
private fun currentRouteItems(routes: DutyRoutes) =
    if (routes.current.isEmpty())
        /**
         * The current section always has a header. It shows either the empty placeholder or only
         * the first current route; any other current entries are not shown.
         */
        listOf(
            headerItem(DutyDotSection.CURRENT_DOT),
            RendaVanItem.RendaVanEmpty
        )
    else
        listOf(
            headerItem(DutyDotSection.CURRENT_DOT),
            currentRouteItem(routes.current.first())
        )

//Метод возвращает элемент класса RendaVanCurrentDot (Текущая точка)
private fun currentRouteItem(route: RendaVan) = RendaVanItem.RendaVanCurrentDot(toRouteModel(route, true))

//Создаём модель точки DutyDotItem из RendaVan
private fun toRouteModel(route: RendaVan, isCurrent: Boolean) =
    DutyDotItem(
        userId = route.userId,
        dotId = route.dotId,
        dot = route.dot,
        order = route.order,
        active = isCurrent
    )

//Принимает в себя точку и возвращает её в качестве элемента класса RendaVanOtherDot (Любая точка)
private fun toPastItem(route: RendaVan) = RendaVanItem.RendaVanOtherDot(toRouteModel(route, false))

//В этом методе список точек преобразуется в список элементов RendaVanOtherDot
private fun toPastItems(list: List<RendaVan>) =
    list.map(::toPastItem)

//Форматируем время начала и конца работы в строку вида HH:mm - HH:mm
@Throws(ParseException::class)
fun formatWorkTime(startTime: String, endTime: String): String {
    // Both formatters are created on every call, so no SimpleDateFormat instance is shared between
    // coroutines; formatWorkTime is called from the IO dispatcher. Locale.UK keeps the digits
    // Latin.
    val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.UK)
    val outputFormat = SimpleDateFormat("HH:mm", Locale.UK)

    // If either time is empty, nothing is parsed and the "unknown" text is returned.
    return if (startTime.isNotEmpty() && endTime.isNotEmpty()) {
        val startDate = inputFormat.parse(startTime)
        // A value that does not match the input pattern throws ParseException here. In
        // loadMyDuties that exception is caught and logged, and the state keeps its earlier
        // values. For example, "…09:30:00" and "…18:00:00" give "Время работы: 09:30 - 18:00".
        val endDate = inputFormat.parse(endTime)
        "Время работы: ${startDate?.let { outputFormat.format(it) }} - ${endDate?.let {
            outputFormat.format(
                it
            )
        }}"
    } else {
        "Время работы: неизвестно"
    }
}

//Метод для создания заголовков всех блоков
private fun headerItem(section: DutyDotSection) =
    RendaVanItem.RendaVanHeader(section.textResId)

//Если список не пустой - создаётся заголовок и элементы точек,
//иначе возвращается пустой список
private fun buildSection(list: List<RendaVan>, section: DutyDotSection) =
    if (list.isEmpty())
        /**
         * Empty upcoming or visited lists add no header, so the section disappears completely.
         */
        emptyList()
    else
        listOf(headerItem(section)) + toPastItems(list)

//Вставка заголовков и списка ко всем блокам одновременно
fun buildAllRouteItems(routes: DutyRoutes) =
    currentRouteItems(routes) +
    buildSection(routes.upcoming, DutyDotSection.NEXT_DOTS) +
    buildSection(routes.visited, DutyDotSection.PREVIOUS_DOTS)
