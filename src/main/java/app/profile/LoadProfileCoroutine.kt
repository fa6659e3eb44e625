package app.profile

import br.com.lorlavan.app.data.network.me

suspend fun ProfileViewModel.loadProfile() {
    try {
        val response = apiService.me()
        // Unsuccessful responses and a missing data field are ignored silently.
        if (response.isSuccessful) {
            val data = response.body()?.data
            if (data != null) {
                // Cache the user locally before publishing it
                session.prefs.edit().putString("pf_user", session.gson.toJson(data)).apply()
                // Publishing after the write keeps observers from seeing a user the cache lacks.
                user.value = data
            }
        }
    } catch (e: Exception) {
        // Failures leave the current user unchanged
    }
}
