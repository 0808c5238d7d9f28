package app.callbacks5

/**
 * The id of the video a link plays (a video's link, as [SwitchFunction0] reads it): the link's last
 * path segment, without its query or fragment; "https://host/v/abc?t=1" gives "abc".
 */
fun String.id(): String =
    substringBefore('?').substringBefore('#').trimEnd('/').substringAfterLast('/')
