package ui

/** The view helpers under the name the choose-factor rows import: [app.lambda.ViewHelper]. */
typealias ViewExtensions = app.lambda.ViewHelper

/** The inflating helper under the name the choose-factor rows import: [app.lambda.ViewHelper]. */
typealias ViewGroupExtensions = app.lambda.ViewHelper
