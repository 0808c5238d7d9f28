package com.quavenor.zenmerio.templates

import androidx.lifecycle.MutableLiveData
import app.chart.ChartTemplate
import extensions.ClassExtensions
import viewmodel.BaseViewModel

/**
 * The chart template screen: which parts of the chart the template keeps (the *Checked flags),
 * its rows, and the saving state. [existingTemplate] is the template being edited, null for a new
 * one; [template] the one the screen was opened with.
 */
class TemplateViewModel(val existingTemplate: ChartTemplate? = null) : BaseViewModel() {

    var template: ChartTemplate? = existingTemplate

    val initialState = MutableLiveData<TemplateInitialState>()
    val items = MutableLiveData<List<Any>>()
    /** 1 while creating a template, 2 while editing one. */
    val mode = MutableLiveData<Int>()
    /** 2 once deleting the template failed. */
    val state = MutableLiveData<Int>()
    val hasIndicators = MutableLiveData<Boolean>()
    val indicatorsChecked = MutableLiveData(false)
    val chartTypeChecked = MutableLiveData(false)
    val timeframeChecked = MutableLiveData(false)
    val scaleChecked = MutableLiveData(false)
    val colorsChecked = MutableLiveData(false)
    val instrumentChecked = MutableLiveData(false)
    val saveEnabled = MutableLiveData(false)
    val savingData = MutableLiveData(false)
    val canSaveData = MutableLiveData(false)
    val messages = MutableLiveData<TemplateMessage>()
    val events = MutableLiveData<TemplateErrorEvent>()

    /** A template can be saved while none is being saved and at least one part of it is checked. */
    fun canSave(): Boolean =
        savingData.value != true && listOf(
            indicatorsChecked, chartTypeChecked, timeframeChecked, scaleChecked, colorsChecked, instrumentChecked,
        ).any { it.value == true }

    companion object {
        val TAG: String = ClassExtensions.tag(TemplateViewModel::class)
    }
}
