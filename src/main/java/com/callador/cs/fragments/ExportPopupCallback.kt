package com.callador.cs.fragments

// No-op callback for the export loading popup
val exportPopupCallback={}
