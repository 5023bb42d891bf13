// Stand-in for the collapsible-calendar-view library (not served): a calendar day.
package com.shrikanthravi.collapsiblecalendarview.data

// month is 0-based, as in java.util.Calendar
data class Day(val year: Int, val month: Int, val day: Int)
