package com.quavenor.service

import android.view.View
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composition
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.platform.MainLooperComposer
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.SemanticsModifierNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.shadows.ShadowLooper

/**
 * Taps the text [text] (or a text starting with it; for an empty [text], a field that shows no text) that the compose [view]
 * shows. The Compose stand-in takes no touches:
 * this runs the onClick of the enabled clickable modifier (a Button's too) composed nearest around that text, read through
 * the composition's slots and Compose's inspector values.
 */
fun tapComposedText(view: View, text: String) {
    val end = System.currentTimeMillis() + 10_000 // the composition may come after the state that the test waited for
    ShadowLooper.idleMainLooper()
    var click = composedClick(view, text)
    while (click == null && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper(); click = composedClick(view, text) }
    checkNotNull(click) { "no enabled clickable text \"$text\" is composed" }.invoke()
    ShadowLooper.idleMainLooper()
}

/**
 * Taps the enabled clickable that carries the test tag [tag] (an icon, which shows no text) in the compose [view], or in a
 * slot that a layout composes only as it is measured (a scaffold's top bar), composed here as a measure would.
 */
fun tapComposedTag(view: View, tag: String) {
    fun tagged(composition: Composition) = slots(composition).flatMap { it.data }.filterIsInstance<Modifier>().firstNotNullOfOrNull { modifier ->
        val values = modifier.foldIn(emptyMap<String, Any?>()) { all, element ->
            all + (element as? InspectableValue)?.inspectableElements.orEmpty().associate { it.name to it.value }
        }
        (values["onClick"] as? Function0<*>)?.takeIf { values["tag"] == tag && values["enabled"] != false }
    }
    fun click() = (AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(view) as Composition?)
        ?.let { composition -> tagged(composition) ?: subcomposedSlots(composition).firstNotNullOfOrNull { slot ->
            val composed = MainLooperComposer.compose(view as AbstractComposeView) { slot(currentComposer, 0) }
            try { tagged(composed) } finally { composed.dispose() }
        } }
    val end = System.currentTimeMillis() + 10_000
    ShadowLooper.idleMainLooper()
    var click = click()
    while (click == null && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper(); click = click() }
    checkNotNull(click) { "no enabled clickable tagged \"$tag\" is composed" }.invoke()
    ShadowLooper.idleMainLooper()
}

private fun composedClick(view: View, text: String): Function0<*>? {
    val composition = AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(view) as Composition? ?: return null
    return composedClick(composition, text) ?: lazyRowClick(view as AbstractComposeView, composition, text)
        ?: scaffoldContents(view, composition).firstNotNullOfOrNull { content -> try { composedClick(content, text) } finally { content.dispose() } }
}

private fun groups(group: CompositionGroup): List<CompositionGroup> = listOf(group) + group.compositionGroups.flatMap { groups(it) }

private fun slots(composition: Composition) =
    (composition.javaClass.getMethod("getSlotStorage\$runtime").invoke(composition) as CompositionData).compositionGroups.flatMap { groups(it) }

private fun composedClick(composition: Composition, text: String): Function0<*>? {
    fun onClick(group: CompositionGroup) = group.data.filterIsInstance<Modifier>().firstNotNullOfOrNull { modifier ->
        modifier.foldIn(null as Function0<*>?) { found, element ->
            val values = (element as? InspectableValue)?.inspectableElements.orEmpty().associate { it.name to it.value }
            found ?: (values["onClick"] as? Function0<*>)?.takeIf { values["enabled"] != false }
        }
    }
    fun shows(group: CompositionGroup) = group.data.any { it is CharSequence && if (text.isEmpty()) it.isEmpty() else it.startsWith(text) }
    val tapped = slots(composition).lastOrNull { group -> onClick(group) != null && groups(group).any { shows(it) } }
    // A text kept only as the argument of a composable that composes one clickable (a field's label): that clickable.
    return tapped?.let { onClick(it) } ?: slots(composition).lastOrNull { shows(it) }?.let { group -> groups(group).mapNotNull { onClick(it) }.singleOrNull() }
}

/**
 * A lazy list composes its rows only as it is measured, which the stand-in never does: the rows of the lazy lists that
 * [composition] holds are composed here, all of them, as a list scrolled through would show them.
 */
private fun lazyRowClick(view: AbstractComposeView, composition: Composition, text: String): Function0<*>? =
    slots(composition).flatMap { it.data }.filter { it?.javaClass?.simpleName == "LazyLayoutItemContentFactory" }.firstNotNullOfOrNull { factory ->
        val items = (factory!!.javaClass.getMethod("getItemProvider").invoke(factory) as () -> LazyLayoutItemProvider)()
        val rows = MainLooperComposer.compose(view) { for (i in 0 until items.itemCount) items.Item(i, items.getKey(i)) }
        try { composedClick(rows, text) } finally { rows.dispose() }
    }

/** The slot contents without a receiver (`@Composable () -> Unit`) that [composition] holds as arguments. */
@Suppress("UNCHECKED_CAST")
private fun subcomposedSlots(composition: Composition) = slots(composition).flatMap { it.data }
    .filter { it?.javaClass?.simpleName == "ComposableLambdaImpl" }.distinct().filter { slot ->
        val block = slot!!.javaClass.getDeclaredField("_block").apply { isAccessible = true }.get(slot)
        block is Function2<*, *, *> && block !is Function3<*, *, *, *>
    }.map { it as (androidx.compose.runtime.Composer, Int) -> Unit }

/**
 * Opens the asset [asset] (the server's JSON of one asset: its assetId, instrumentType, name, and the assetType of a
 * margin one) in the trade [room] as a user does: opens the asset list from the room (its add-tab button for an option
 * that list's options category shows, the category's selector link otherwise: a trailing one too), answers the list's
 * `get-underlying-list` as the server would (the asset's type with it, the category's other types with none; a request
 * an earlier screen left unanswered too) and taps the trade button of its row. The app asks each type's list once while
 * it follows it, so where the type is kept already the server's `underlying-list-changed` brings the kept assets and
 * this one; a margin row waits for its type's instruments too (the list hides a row without them), answered
 * (`get-instruments`, leverage 100) or told of as `instruments-changed`.
 */
fun tapAssetInList(room: com.quavenor.activity.LanteRelActivity, asset: String) {
    val json = com.google.gson.JsonParser.parseString(asset).asJsonObject
    val id = json.get("assetId").asInt
    val type = com.quavenor.core.data.model.InstrumentType.valueOf(json.get("instrumentType").asString)
    val trade = checkNotNull(room.tradeFragment())
    org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java) // the rows' images, as the app's provider gives them
    if (type in com.quavenor.asset.model.AssetCategoryType.OPTIONS.instrumentTypes) trade.assetSpinner.binding.addTab.performClick()
    else trade.deepLinkManager.post(com.quavenor.deeplink.data.OpenAssetSelector(selectorCategory(type, json.get("assetType")?.asString)))
    ShadowLooper.idleMainLooper()
    val list = assetListRows(room)
    val instrument = """{"assetId":$id,"instrumentId":"${type.serverValue}-$id","leverages":[100]}"""
    var told = false
    val start = System.currentTimeMillis()
    var row: View? = null
    while (row == null && System.currentTimeMillis() < start + 10_000) {
        answerUnderlyingLists(type, json)
        if (type.isMarginal) answerInstruments(type, instrument)
        answerSent("get-brand-icons", "{}")
        if (!told && System.currentTimeMillis() > start + 1_500) {
            told = true
            tellKept(type, id, json, instrument)
        }
        list.measure(0, 0); list.layout(0, 0, 1000, 8000)
        val items = list.adapter as com.quavenor.assets.horizontal.adapter.AssetItemsAdapter
        row = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { child ->
            val asset = list.getChildViewHolder(child).bindingAdapterPosition.takeIf { it >= 0 }?.let { items.getItem(it).asset }
            asset?.assetId == id && asset.instrumentType == type
        }
        if (row == null) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
    }
    checkNotNull(row) { "no row of asset $id in the asset list" }.findViewById<View>(com.quavenor.R.id.trade_button)!!.performClick()
    ShadowLooper.idleMainLooper()
}

/** The category whose selector link lists assets of [type] (of the server's [assetType] for a margin CFD one). */
private fun selectorCategory(type: com.quavenor.core.data.model.InstrumentType, assetType: String?) = when (type) {
    com.quavenor.core.data.model.InstrumentType.MARGIN_FOREX_INSTRUMENT -> com.quavenor.deeplink.data.OpenAssetSelector.Category.FOREX
    com.quavenor.core.data.model.InstrumentType.MARGIN_CRYPTO_INSTRUMENT -> com.quavenor.deeplink.data.OpenAssetSelector.Category.CRYPTO
    com.quavenor.core.data.model.InstrumentType.MARGIN_CFD_INSTRUMENT -> when (assetType) {
        "ETF" -> com.quavenor.deeplink.data.OpenAssetSelector.Category.ETF
        "COMMODITY" -> com.quavenor.deeplink.data.OpenAssetSelector.Category.COMMODITY
        "BOND" -> com.quavenor.deeplink.data.OpenAssetSelector.Category.BOND
        else -> com.quavenor.deeplink.data.OpenAssetSelector.Category.STOCKS
    }
    com.quavenor.core.data.model.InstrumentType.TRAILING_INSTRUMENT -> com.quavenor.deeplink.data.OpenAssetSelector.Category.TRAILING_OPTION
    com.quavenor.core.data.model.InstrumentType.INVEST_INSTRUMENT -> com.quavenor.deeplink.data.OpenAssetSelector.Category.INVEST
    else -> throw IllegalArgumentException("no asset list category lists $type")
}

/** The rows of the asset list shown over [room]. */
private fun assetListRows(room: com.quavenor.activity.LanteRelActivity): androidx.recyclerview.widget.RecyclerView {
    val trade = checkNotNull(room.tradeFragment())
    val assets = (room.supportFragmentManager.fragments + trade.childFragmentManager.fragments)
        .filterIsInstance<com.quavenor.assets.horizontal.AssetsFragment>().single()
    return (assets.requireView() as android.view.ViewGroup).getChildAt(1) as androidx.recyclerview.widget.RecyclerView
}

private val sent get() = WebSocketHandler::class.java.getDeclaredField("pending").apply { isAccessible = true }.get(null) as java.util.Queue<*>

/** The requests [name] sent and not yet answered, each with its body. */
private fun sentRequests(name: String) = sent.toList().map { it to com.google.gson.JsonParser.parseString(it as String).asJsonObject }
    .filter { it.second.getAsJsonObject("msg").get("name").asString == name }

private fun answer(request: Pair<Any?, com.google.gson.JsonObject>, msg: String) {
    sent.remove(request.first)
    WebSocketHandler.handleText("""{"name":"${request.second.getAsJsonObject("msg").get("name").asString}","request_id":"${request.second.get("request_id").asString}","msg":$msg}""", false)
}

/** Whether a request's [body] names a type other than [type] (the stream factories' requests of some types name none). */
private fun namesOther(body: com.google.gson.JsonObject?, type: com.quavenor.core.data.model.InstrumentType) =
    body?.get("type")?.takeIf { it.isJsonPrimitive }?.asString?.let { it != type.name && it != type.serverValue } ?: false

/** Answers each `get-underlying-list` sent: [asset] for its [type]'s (and for those that name no type), none for the others. */
private fun answerUnderlyingLists(type: com.quavenor.core.data.model.InstrumentType, asset: com.google.gson.JsonObject) {
    for (request in sentRequests("get-underlying-list")) {
        val body = request.second.getAsJsonObject("msg").getAsJsonObject("body")
        val assets = if (namesOther(body, type)) "[]" else "[$asset]"
        val typed = body?.has("type") == true
        answer(request, if (typed) """{"underlying":$assets,"assets":$assets,"instrumentType":"$type","type":"$type"}"""
            else """{"underlying":$assets,"instrumentType":"$type","type":"$type"}""")
    }
    ShadowLooper.idleMainLooper()
}

/** Answers the `get-instruments` of [type] sent with [instrument]. */
private fun answerInstruments(type: com.quavenor.core.data.model.InstrumentType, instrument: String) {
    for (request in sentRequests("get-instruments")) {
        val body = request.second.getAsJsonObject("msg").getAsJsonObject("body")
        if (body?.has("type") == true && !namesOther(body, type)) answer(request, """{"instruments":[$instrument]}""")
    }
    ShadowLooper.idleMainLooper()
}

/**
 * The server tells of [asset] (id [id]) where the app keeps [type]'s list already: `underlying-list-changed` with the kept
 * assets and this one, and for a margin type `instruments-changed` with the kept instruments and its [instrument].
 */
private fun tellKept(type: com.quavenor.core.data.model.InstrumentType, id: Int, asset: com.google.gson.JsonObject, instrument: String) {
    val gson = com.google.gson.Gson()
    val kept = app.dispatch.AssetRepository.getAllAssetsByType().blockingFirst()[type].orEmpty().filterKeys { it != id }.values
    val assets = (kept.map { gson.toJsonTree(it) } + asset).joinToString(",")
    WebSocketHandler.handleText("""{"name":"underlying-list-changed","msg":{"underlying":[$assets],"instrumentType":"$type","type":"$type"}}""", false)
    if (type.isMarginal) {
        val instruments = runCatching {
            (com.quavenor.core.Core.getInstance() as com.quavenor.hor.app.IQHorApplication).sharedRepositoryProvider.observe(type)
                .timeout(300, java.util.concurrent.TimeUnit.MILLISECONDS).blockingFirst()
        }.getOrNull().orEmpty().filterKeys { it != id }.values.flatten().map { gson.toJson(it) }
        WebSocketHandler.handleText("""{"name":"instruments-changed","msg":{"instruments":[${(instruments + instrument).joinToString(",")}]}}""", false)
    }
    ShadowLooper.idleMainLooper()
}

/**
 * Types [text] into the [index]th text field that the compose [view] shows (in composition order), as a keyboard's input
 * does: runs the field's set-text semantics action (of the text field's semantics modifier, read from the modifiers that
 * the composition's slots hold, a scaffold's content's too; the stand-in attaches no nodes, so the modifier's node is made
 * here to read it), which hands the text to the field's onValueChange.
 */
fun typeComposedText(view: View, text: String, index: Int = 0) {
    fun semantics(element: Modifier.Element): SemanticsConfiguration? = (element as? SemanticsModifier)?.semanticsConfiguration
        ?: (element as? ModifierNodeElement<*>)?.takeIf { it.javaClass.simpleName.contains("TextFieldSemantics") }?.create()
            ?.let { it as? SemanticsModifierNode }?.let { node -> SemanticsConfiguration().also { with(node) { it.applySemantics() } } }
    fun setTexts(composition: Composition) = slots(composition).flatMap { it.data }.filterIsInstance<Modifier>().distinct().flatMap { modifier ->
        modifier.foldIn(emptyList<SemanticsConfiguration>()) { all, element -> all + listOfNotNull(semantics(element)) }
    }.mapNotNull { it.getOrNull(SemanticsActions.SetText)?.action }
    fun setTexts() = (AbstractComposeView::class.java.getDeclaredField("composition").apply { isAccessible = true }.get(view) as Composition?)
        ?.let { composition -> setTexts(composition) + scaffoldContents(view, composition).flatMap { content ->
            try { setTexts(content) } finally { content.dispose() }
        } }.orEmpty()
    val end = System.currentTimeMillis() + 10_000
    ShadowLooper.idleMainLooper()
    var fields = setTexts()
    while (fields.size <= index && System.currentTimeMillis() < end) { Thread.sleep(20); ShadowLooper.idleMainLooper(); fields = setTexts() }
    check(fields.size > index) { "no text field $index is composed" }
    fields[index](AnnotatedString(text))
    ShadowLooper.idleMainLooper()
}

/**
 * A scaffold composes its content only as it is measured, which the stand-in never does: the contents of the scaffolds
 * that [composition] holds (the app's own composable lambdas handed down in a Scaffold that take an argument, its
 * padding), composed here with no padding, for the caller to dispose.
 */
private fun scaffoldContents(view: View, composition: Composition): List<Composition> = slots(composition)
    .filter { group -> group.data.any { it?.javaClass?.simpleName == "ScaffoldState" } }
    .flatMap { scaffold -> groups(scaffold).flatMap { it.data } }.filter { it?.javaClass?.simpleName == "ComposableLambdaImpl" }.distinct()
    .filter { content ->
        val block = content!!.javaClass.getDeclaredField("_block").apply { isAccessible = true }.get(content)
        block is Function3<*, *, *, *> && !block.javaClass.name.startsWith("androidx.")
    }
    .mapNotNull { content ->
        runCatching {
            val invoke = content!!.javaClass.getMethod("invoke", Any::class.java, androidx.compose.runtime.Composer::class.java, Int::class.java)
            MainLooperComposer.compose(view as AbstractComposeView) { invoke.invoke(content, androidx.compose.foundation.layout.PaddingValues(), currentComposer, 0) }
        }.getOrNull()
    }
