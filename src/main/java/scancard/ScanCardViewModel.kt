package scancard

/** The scan-card menu's model under the name the menu fragment imports: [scan.ScanCardViewModel]. */
typealias ScanCardViewModel = scan.ScanCardViewModel
