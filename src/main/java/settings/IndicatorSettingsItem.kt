package settings

/** A row of an indicator's settings list (an input, a host, a color...). */
interface IndicatorSettingsItem
