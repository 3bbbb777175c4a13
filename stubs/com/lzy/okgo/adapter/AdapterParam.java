// Stands in for OkGo 3's adapter options, written from the app's calls (it sets none).
package com.lzy.okgo.adapter;

public class AdapterParam {
}
