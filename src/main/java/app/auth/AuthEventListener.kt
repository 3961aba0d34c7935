package app.auth

interface AuthEventListener
