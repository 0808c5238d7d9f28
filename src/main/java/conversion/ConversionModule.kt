package conversion

/** The module of the app's component that the currency conversion is provided under; it holds nothing. */
class ConversionModule
